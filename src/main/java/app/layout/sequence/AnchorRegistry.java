/*
 * Static bookkeeping that adds nodes to a caller-owned set of nodes already used as anchors.
 */
package app.layout.sequence;

import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutGraph;

import java.util.HashSet;

/**
 * Records the anchors placed on segments.
 */
class AnchorRegistry
{
  private AnchorRegistry()
  {
  }

  /**
   * Marks the placed dummy and the neighbour across its edge as used, so neither anchors another
   * dummy.
   */
  static void register(LayoutGraph graph, HashSet usedNodes, Node dummy, Edge edge, double position)
  {
    usedNodes.add(dummy);
    // With no edge, only the dummy is marked.
    if (edge != null)
    {
      usedNodes.add(edge.opposite(dummy));
    }
  }
}
