/*
 * Contract for an entry of a layer sequence that is either a node or an edge. It exposes the
 * entry's ends, the port constraints at each end, edge traits such as reversal, and an expanded
 * flag.
 */
package app.layout.sequence;

import app.graph.Edge;
import app.graph.Node;
import app.layout.PortConstraint;

import java.util.Collection;

/**
 * A node or edge placed in a layer sequence, with its port constraints and ends.
 */
public interface SequenceItem
{
  byte getType();

  Node getNode();

  Edge getEdge();

  PortConstraint getSourceConstraint();

  Collection getSourceConstraints();

  PortConstraint getTargetConstraint();

  Collection getTargetConstraints();

  Object getSourceObject();

  Object getTargetObject();

  Object getOppositeObject();

  boolean isSameLayerEdge();

  boolean isReversed();

  RecursiveEdgeSettings getRecursiveEdgeSettings();

  void setExpanded(boolean expanded);

  boolean isExpanded();
}
