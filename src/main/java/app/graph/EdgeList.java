/*
 * List of edges with a typed cursor and typed access to the first edge.
 */
package app.graph;

/**
 * A list of edges.
 */
public class EdgeList extends ObjectList
{
  public EdgeList()
  {
  }

  public EdgeList(Cursor cursor)
  {
    super(cursor);
  }

  public EdgeCursor edges()
  {
    // Makes a new cursor on each call; as an inner class, it walks this list.
    return new EdgeListCursor();
  }

  public Edge firstEdge()
  {
    return (Edge) first();
  }

  class EdgeListCursor extends ListCursor implements EdgeCursor
  {
    public Edge current()
    {
      // Casts to Edge, so an element in the list that is not an Edge throws ClassCastException.
      return (Edge) super.current();
    }

    public Edge edge()
    {
      return current();
    }
  }
}
