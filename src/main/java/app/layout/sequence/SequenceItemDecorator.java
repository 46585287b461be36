/*
 * Wraps another SequenceItem and forwards to it the type, node, edge, constraints, source, target
 * and opposite objects, the same-layer test, the recursive edge settings and the expansion state.
 * The only exception is isReversed, which returns the flag fixed at construction, so one path item
 * can be viewed in either direction without changing the wrapped item. The ConstrainedItem methods
 * forward only when the delegate also implements ConstrainedItem; otherwise setMinLengthEnabled
 * does nothing and getPartner returns null. Both fields are final, so neither the wrapped item nor
 * the direction can change.
 */
package app.layout.sequence;

import app.graph.Edge;
import app.graph.Node;
import app.layout.PortConstraint;

import java.util.Collection;

/**
 * SequenceItem decorator that allows to &quot;flip&quot; the direction of a path.
 */
class SequenceItemDecorator
    implements SequenceItem, ConstrainedItem {
  private final SequenceItem delegate;
  // indicates if this item is in reversed direction
  private final boolean reversed;

  /**
   * A null delegate is stored as given. Every forwarding call then throws NullPointerException,
   * while isReversed still works.
   */
  SequenceItemDecorator( SequenceItem delegate, boolean reversed ) {
    this.delegate = delegate;
    this.reversed = reversed;
  }

  public byte getType() {
    return delegate.getType();
  }

  public Node getNode() {
    return delegate.getNode();
  }

  public Edge getEdge() {
    return delegate.getEdge();
  }

  public PortConstraint getSourceConstraint() {
    return delegate.getSourceConstraint();
  }

  public Collection getSourceConstraints() {
    return delegate.getSourceConstraints();
  }

  public PortConstraint getTargetConstraint() {
    return delegate.getTargetConstraint();
  }

  public Collection getTargetConstraints() {
    return delegate.getTargetConstraints();
  }

  public Object getSourceObject() {
    return delegate.getSourceObject();
  }

  public Object getTargetObject() {
    return delegate.getTargetObject();
  }

  public Object getOppositeObject() {
    return delegate.getOppositeObject();
  }

  public boolean isSameLayerEdge() {
    return delegate.isSameLayerEdge();
  }

  public boolean isReversed() {
    return reversed;
  }

  public RecursiveEdgeSettings getRecursiveEdgeSettings() {
    return delegate.getRecursiveEdgeSettings();
  }

  public void setExpanded( boolean expanded ) {
    delegate.setExpanded( expanded );
  }

  public boolean isExpanded() {
    return delegate.isExpanded();
  }

  public void setMinLengthEnabled( boolean enabled ) {
    if ( delegate instanceof ConstrainedItem ) {
      ((ConstrainedItem) delegate).setMinLengthEnabled( enabled );
    }
  }

  public SequenceItem getPartner( boolean partnerOnLeft, PortConstraint constraint ) {
    if ( delegate instanceof ConstrainedItem ) {
      return ((ConstrainedItem) delegate).getPartner( partnerOnLeft, constraint );
    }
    else {
      return null;
    }
  }
}
