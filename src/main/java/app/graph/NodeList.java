/*
 * Specializes the object list to nodes and hands out cursors that cast each element to Node, so
 * the list must hold only nodes.
 */
package app.graph;

/**
 * A list of nodes.
 */
public class NodeList extends ObjectList
{
  public NodeList()
  {
  }

  public NodeList(Cursor cursor)
  {
    super(cursor);
  }

  public NodeCursor nodes()
  {
    return new NodeListCursor();
  }

  public NodeCursor cursor()
  {
    return nodes();
  }

  public Node firstNode()
  {
    // On an empty list first() gives null, and the cast passes null through.
    return (Node) first();
  }

  /**
   * Both accessors return the same cell value; an element that is not a Node fails the cast.
   */
  class NodeListCursor extends ListCursor implements NodeCursor
  {
    public Node current()
    {
      return (Node) super.current();
    }

    public Node node()
    {
      return current();
    }
  }
}
