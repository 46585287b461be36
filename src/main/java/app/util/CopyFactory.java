/*
 * Callback interface a graph copier uses to make the target graph and each node and edge copy. The
 * pre- and post-copy hooks receive source and target, and the post-copy hook also gets the maps
 * from originals to copies.
 */
package app.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.Map;

/**
 * Creates the graph, nodes and edges of a copy, as {@link GraphCopier} asks for them.
 */
public interface CopyFactory
{
  Graph createGraph();

  void preCopy(Graph source, Graph target);

  /**
   * @param nodeMap maps each original node to its copy
   * @param edgeMap maps each original edge to its copy; may be null
   */
  void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap);

  Node copyNode(Graph target, Node original);

  Edge copyEdge(Graph target, Node sourceClone, Node targetClone, Edge original);
}
