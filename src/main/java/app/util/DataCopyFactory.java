/*
 * Extends a copy factory so that, after the wrapped post-copy, values held in the source graph's
 * registered node and edge maps are carried to the copies. Maps are paired by their position in
 * the registration arrays.
 */
package app.util;

import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.NodeMap;

import java.util.Map;

/**
 * Also copies the values of the node maps and edge maps registered on the source graph: the i-th
 * map of the target graph (created when missing) receives the values of the i-th map of the source.
 */
public class DataCopyFactory extends CopyFactoryDecorator
{
  public DataCopyFactory(CopyFactory delegate)
  {
    super(delegate);
  }

  public void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap)
  {
    // The wrapped factory's post-copy runs first, so the copies exist before their values are
    // written.
    super.postCopy(source, target, nodeMap, edgeMap);
    NodeMap[] fromNodes = source.getRegisteredNodeMaps();
    NodeMap[] toNodes = target.getRegisteredNodeMaps();
    for (int i = 0; i < fromNodes.length; i++)
    {
      // Example: three source node maps and one target map: map 0 goes into the existing target
      // map, and maps 1 and 2 each go into a newly created one.
      copyValues(fromNodes[i], i < toNodes.length ? toNodes[i] : target.createNodeMap(), nodeMap);
    }
    EdgeMap[] fromEdges = source.getRegisteredEdgeMaps();
    EdgeMap[] toEdges = target.getRegisteredEdgeMaps();
    for (int i = 0; i < fromEdges.length; i++)
    {
      // Edge values go through the edge map, which may be null; copyValues then copies nothing.
      copyValues(fromEdges[i], i < toEdges.length ? toEdges[i] : target.createEdgeMap(), edgeMap);
    }
  }
}
