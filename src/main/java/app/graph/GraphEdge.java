/*
 * Edge subtype that Graph.createEdge instantiates.
 */
package app.graph;

/**
 * The kind of edge a {@link Graph} creates.
 */
public class GraphEdge extends Edge
{
  protected GraphEdge(Graph graph, Node source, Node target)
  {
    super(graph, source, target);
  }
}
