/*
 * Copy hooks that make an empty graph and one plain node or edge per original, copying no data.
 * preCopy and postCopy do nothing.
 */
package app.graph;

import app.util.CopyFactory;

import java.util.Map;

/**
 * Copies the bare structure: a new graph, and a node or edge for each original.
 */
public class GraphCopyFactory implements CopyFactory
{
  public Graph createGraph()
  {
    return new Graph();
  }

  public void preCopy(Graph source, Graph target)
  {
  }

  public void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap)
  {
  }

  public Node copyNode(Graph target, Node original)
  {
    return target.createNode();
  }

  public Edge copyEdge(Graph target, Node sourceClone, Node targetClone, Edge original)
  {
    // The original edge is ignored; only the cloned ends decide the direction of the new edge.
    return target.createEdge(sourceClone, targetClone);
  }
}
