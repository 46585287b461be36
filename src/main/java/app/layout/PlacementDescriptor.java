/*
 * Immutable holder of two byte codes, a placement along the edge and a side, both set once in the
 * constructor.
 */
package app.layout;

/**
 * Where a label would rather be: a place along the edge and a side of it, with the byte values of
 * the label's preferred placement and model position.
 */
public class PlacementDescriptor
{
  private final byte placement;
  private final byte side;

  public PlacementDescriptor(byte placement, byte side)
  {
    this.placement = placement;
    this.side = side;
  }

  public byte getPlacement()
  {
    return placement;
  }

  public byte getSide()
  {
    return side;
  }
}
