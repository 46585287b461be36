/*
 * Immutable record of one graph change, handed to listeners.
 */
package app.graph;

/**
 * A change of a {@link Graph}: its type, the graph and the element concerned.
 */
public class GraphEvent
{
  /**
   * Type codes passed to fire; none of them is for a changed node.
   */
  public static final int NODE_CREATED = 1;
  public static final int EDGE_CREATED = 2;
  public static final int EDGE_CHANGED = 3;
  public static final int NODE_REMOVED = 4;
  public static final int EDGE_REMOVED = 5;

  private final int type;
  private final Graph graph;
  /**
   * The node or edge the change concerns, held as an Object, which listeners cast according to the
   * type.
   */
  private final Object data;

  public GraphEvent(Graph graph, int type, Object data)
  {
    this.graph = graph;
    this.type = type;
    this.data = data;
  }

  public int getType()
  {
    return type;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public Object getData()
  {
    return data;
  }
}
