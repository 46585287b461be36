/*
 * Static helper that hands edge reversal to the layout graph itself.
 */
package app.layout;

import app.graph.Edge;

/**
 * Helpers for layout graphs.
 */
public class LayoutUtil
{
  private LayoutUtil()
  {
  }

  /**
   * Swaps the source and target of the edge.
   */
  public static void reverseEdge(LayoutGraph graph, Edge edge)
  {
    graph.reverseEdge(edge);
  }
}
