/*
 * Supplies the nodes, edges and edge-end layouts of a graph being read. Each call receives the
 * read context, where the creation values are looked up.
 */
package app.formats.graphml.input;

import app.formats.graphml.EdgeLayout;
import app.graph.GraphNode;
import app.graph.GraphEdge;

/**
 * Creates the nodes and edges of the graph being read.
 */
public interface GraphElementFactory {
  GraphNode createNodeRealizer(ReadContext context);

  /**
   * Takes the layouts of both ends, as createEdgeLayout makes them, together with the end nodes.
   */
  GraphEdge createEdgeRealizer(ReadContext context, GraphNode source, EdgeLayout sourceLayout,
                               GraphNode target, EdgeLayout targetLayout);

  /**
   * The layout of an edge end at the node.
   */
  EdgeLayout createEdgeLayout(ReadContext context, GraphNode node);
}
