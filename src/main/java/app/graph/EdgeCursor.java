/*
 * Cursor whose current element is typed as an Edge.
 */
package app.graph;

/**
 * A cursor over edges.
 */
public interface EdgeCursor extends Cursor
{
  Edge current();

  Edge edge();
}
