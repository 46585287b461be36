/*
 * Package-private contract for items with a toggleable minimum length and a partner item that
 * depends on the side.
 */
package app.layout.sequence;

import app.layout.PortConstraint;

/**
 * A sequence item with a minimum length and a partner item beside it.
 */
interface ConstrainedItem
{
  void setMinLengthEnabled(boolean enabled);

  SequenceItem getPartner(boolean partnerOnLeft, PortConstraint constraint);
}
