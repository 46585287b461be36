package app.layout.hierarchic;

import app.graph.EdgeList;
import app.graph.NodeMap;
import app.layout.LayoutGraph;

/**
 * Distributes the nodes of a graph over layers.
 */
public interface Layerer
{
  /**
   * Stores a layer index for each node in layerIndex (an int, below the returned count) and adds
   * the edges that must be reversed to reversedEdges.
   *
   * @return the number of layers
   */
  int assignNodeLayer(LayoutGraph graph, NodeMap layerIndex, EdgeList reversedEdges);
}
