/*
 * Gives a Point a second type name without adding any behaviour.
 */
package app.geom;

/**
 * A {@link Point} under another name.
 */
public class Coordinate extends Point
{
  public Coordinate(double x, double y)
  {
    super(x, y);
  }
}
