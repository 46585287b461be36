/*
 * Holds one node's graph, its position in the node order and its attached edges. edges() returns a
 * cursor over a new EdgeList built from the adjacency cursor, not over the adjacency list itself;
 * firstEdge reads the adjacency list directly.
 */
package app.graph;

/**
 * A node of a {@link Graph}: it knows its graph, its position in the graph's node order and the
 * edges at it, in the order they were attached.
 */
public class Node
{
  Graph graph;
  int index;
  final EdgeList adjacent = new EdgeList();

  protected Node(Graph graph)
  {
    this.graph = graph;
  }

  public Graph getGraph()
  {
    return graph;
  }

  public int index()
  {
    return index;
  }

  public EdgeCursor edges()
  {
    return new EdgeList(adjacent.edges()).edges();
  }

  public Edge firstEdge()
  {
    return adjacent.firstEdge();
  }

  public String toString()
  {
    return "node " + index;
  }
}
