/*
 * Mutable bag of byte codes for an edge: its style, set at construction, and a side code and a
 * group code for each end.
 */
package app.layout.sequence;

/**
 * The style of an edge with the sides and groups at its source and target.
 */
public class EdgeStyleData
{
  private byte style;
  /**
   * The side and group codes stay 0 until their setters run.
   */
  private byte sourceSide;
  private byte targetSide;
  private byte sourceGroup;
  private byte targetGroup;

  public EdgeStyleData(byte style)
  {
    this.style = style;
  }

  public byte getStyle()
  {
    return style;
  }

  public void setStyle(byte style)
  {
    this.style = style;
  }

  public byte getSourceSide()
  {
    return sourceSide;
  }

  public void setSourceSide(byte side)
  {
    sourceSide = side;
  }

  public byte getTargetSide()
  {
    return targetSide;
  }

  public void setTargetSide(byte side)
  {
    targetSide = side;
  }

  public byte getSourceGroup()
  {
    return sourceGroup;
  }

  public void setSourceGroup(byte group)
  {
    sourceGroup = group;
  }

  public byte getTargetGroup()
  {
    return targetGroup;
  }

  public void setTargetGroup(byte group)
  {
    targetGroup = group;
  }
}
