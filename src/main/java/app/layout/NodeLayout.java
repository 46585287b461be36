/*
 * Read-only view of a node's rectangle: its corner position and its size.
 */
package app.layout;

/**
 * The bounds of a node: upper left corner and size.
 */
public interface NodeLayout
{
  double getX();

  double getY();

  double getWidth();

  double getHeight();
}
