/*
 * Declares, without implementing them, the operations that sequencing code can call on a layered
 * graph. They cover looking up layers by a before flag and an index, showing and enabling layers,
 * adding, removing and detaching nodes and edges, and creating or inserting nodes relative to
 * layers and edges. Others connect node pairs and map nodes and edges to segments and sequence
 * items. Nothing here fixes an order of calls or any shared state; those are left to each
 * implementation.
 */
package app.layout.sequence;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Node;
import app.layout.PortConstraint;

import java.awt.geom.Rectangle2D;

/**
 * Operations on the layered graph used while computing sequences.
 */
public interface SequenceGraphModel  {
  Layer getLayer( boolean before, int index );

  Layer getOppositeLayer( boolean before, int index );

  void setLayerVisible( Layer layer, boolean active );

  Layer getAdjacentLayer( boolean before, int layer );

  void setLayerEnabled( Layer layer, boolean enabled );

  EdgeList getEdgePath( Edge edge );

  void addEdge( Edge edge );

  void addNode( Node node );

  void removeNode( Node node );

  Node createNodeOnEdge( Edge original, boolean source );

  /**
   * The methods ending in WithData repeat a plain counterpart with one extra NodeData argument:
   * createNodeOnEdge, insertNode, createNodeAlong and getSegmentOf.
   */
  Node createNodeOnEdgeWithData( Edge original, boolean reverse, NodeData data );

  Edge findEdge( Node node );

  Node insertNode( Layer layer, Node reference, Edge edge );

  Node insertNodeWithData( Layer layer, Node reference, Edge edge, NodeData data );

  void deleteNode( Node node );

  Node createNodeFor( Layer layer, Object data );

  Node createNodeAlong( Layer layer, Edge edge );

  Node createNodeAlongWithData( Layer layer, Edge edge, NodeData data );

  Node createNodeInArea( Layer layer, Rectangle2D.Double nodeBounds, Edge[] edges );

  void detachNode( Node node );

  /**
   * connect, connectReversed and connectAll share one signature: two nodes, an edge, and
   * interpolate and source flags. connectEdge and connectSimple take only the nodes and the edge.
   */
  Edge connect( Node src, Node tgt, Edge edge, boolean interpolate, boolean source );

  Edge connectReversed( Node src, Node tgt, Edge edge, boolean interpolate, boolean source );

  Edge connectEdge( Node src, Node tgt, Edge edge );

  Edge connectSimple( Node src, Node tgt, Edge edge );

  Edge connectWith( Layer layer, Edge edge, Node node );

  Edge reverseEdge( Edge edge );

  Node getNodeOf( Layer layer, Edge edge );

  Edge getEdgeOf( Node node );

  EdgeSegment getSegment( Node node );

  EdgeSegment getSegmentBetween( Node src, Node tgt, Edge edge );

  EdgeSegment getSegmentOf( Node node, Edge edge );

  EdgeSegment getSegmentOfWithData( Node node, Edge edge, NodeData data );

  EdgeSegment getSegmentFor( Node node, Object data, boolean before );

  Node findNodeAt( Node node, Layer layer, byte direction );

  Node createNode();

  /**
   * Sequence items are reached from an edge through getItem, getReverseItem and getSourceItem, and
   * are built through createItem, createItemWith and createItemFor.
   */
  SequenceItem getItem( Edge edge );

  SequenceItem getReverseItem( Edge edge );

  SequenceItem getSourceItem( Edge edge );

  void removeEdge( Edge edge );

  SequenceItem createItem( Edge edge, boolean reverse, PortConstraint representative );

  SequenceItem createItemWith( Edge edge, Object before, Object behind );

  Edge findEdgeBetween( Node src, Node tgt );

  Node insertNodeBefore( Node src, Object layer, Layer before, Edge edge );

  Node insertNodeAfter( Node src, Object layer, Layer after, Edge edge );

  Node createNodeBeside( Layer layer, Edge edge, NodeData data );

  EdgeSegment getSegmentWithData( Node node, Edge edge, NodeData data );

  Edge connectAll( Node src, Node tgt, Edge edge, boolean interpolate, boolean source );

  SequenceItem createItemFor( Edge sourceEdge, SequenceItem representative, boolean reverse );


}
