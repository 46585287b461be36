/*
 * Adapts a Layerer to LayerAssigner. assignLayers lets the layerer fill a temporary node map with
 * layer indices and a list with edges. It then inserts as many layers as the layerer reported and
 * adds each node to the layer at its stored index. Finally it reverses every listed edge in the
 * graph and disposes the map.
 */
package app.layout.sequence;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeMap;
import app.layout.LayoutGraph;
import app.layout.hierarchic.Layerer;

/**
 * LayerAssigner that delegates to a Layerer: it creates one layer per reported layer index,
 * adds every node to the layer stored for it and reverses the edges the layerer collected.
 */
public class SequenceLayouter
  implements LayerAssigner
{
  private Layerer layouter;

  public SequenceLayouter( Layerer aLayouter )
  {
    // Null is rejected here and in setLayouter, so assignLayers can call the layerer without a
    // check.
    if( aLayouter == null )
    {
      throw new IllegalArgumentException();
    }
    this.layouter = aLayouter;
  }

  public void assignLayers( LayoutGraph graph, Layers layers, LayoutMonitor monitor )
  {
    final EdgeList edges = new EdgeList();
    final NodeMap indexMap = graph.createNodeMap();
    // Each node's stored index must lie between 0 and the returned count minus 1, the range of
    // layers inserted below.
    final int layerCount = this.layouter.assignNodeLayer( graph, indexMap, edges );
    for( int i = 0; i < layerCount; ++i )
    {
      layers.insert( ( byte ) 0, i );
    }
    for( NodeCursor cursor = graph.nodes(); cursor.isValid(); cursor.next() )
    {
      Node node = cursor.node();
      layers.getLayer( indexMap.getInt( node ) ).add( node );
    }
    for( ListCell cursor = edges.firstCell(); cursor != null; cursor = cursor.next() )
    {
      graph.reverseEdge( ( Edge ) cursor.getValue() );
    }
    graph.disposeNodeMap( indexMap );
  }

  public Layerer getLayouter()
  {
    return this.layouter;
  }

  public void setLayouter( Layerer aLayouter )
  {
    if( aLayouter == null )
    {
      throw new IllegalArgumentException();
    }
    this.layouter = aLayouter;
  }
}
