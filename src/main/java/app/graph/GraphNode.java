/*
 * Node subtype that Graph.createNode instantiates.
 */
package app.graph;

/**
 * The kind of node a {@link Graph} creates.
 */
public class GraphNode extends Node
{
  protected GraphNode(Graph graph)
  {
    super(graph);
  }
}
