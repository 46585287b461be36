/*
 * Directed edge whose graph, index and ends are package-private, so only code in app.graph such as
 * Graph sets or changes them.
 */
package app.graph;

/**
 * A directed edge of a {@link Graph}.
 */
public class Edge
{
  Graph graph;
  /**
   * Graph sets this when it creates the edge and resets it whenever an edge is removed, keeping it
   * equal to the edge's position in the graph's list.
   */
  int index;
  Node source;
  Node target;
  private boolean marked;

  protected Edge(Graph graph, Node source, Node target)
  {
    this.graph = graph;
    this.source = source;
    this.target = target;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public int index()
  {
    return index;
  }

  public Node source()
  {
    return source;
  }

  public Node target()
  {
    return target;
  }

  public Node opposite(Node node)
  {
    // Any node other than source gives source, even a node not on the edge. On a self-loop both
    // branches give the same node.
    return node == source ? target : source;
  }

  public boolean isSelfLoop()
  {
    return source == target;
  }

  public boolean isMarked()
  {
    return marked;
  }

  public void setMarked(boolean marked)
  {
    this.marked = marked;
  }

  public String toString()
  {
    return "edge " + index + " (" + source.index + " -> " + target.index + ")";
  }
}
