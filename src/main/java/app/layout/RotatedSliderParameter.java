/*
 * Immutable slider position built by RotatedSliderModel.createModelParameter and read back by
 * getLocation; the ratio is not range-checked here, though that method produces values from 0 to
 * 1.
 */
package app.layout;

/**
 * A position of a {@link RotatedSliderModel}: the ratio along a path segment, and whether the
 * label is on the left instead of the right side.
 */
public class RotatedSliderParameter
{
  private final double ratio;
  private final int segment;
  private final boolean invertingSign;

  public RotatedSliderParameter(double ratio, int segment, boolean invertingSign)
  {
    this.ratio = ratio;
    this.segment = segment;
    this.invertingSign = invertingSign;
  }

  public double getRatio()
  {
    return ratio;
  }

  public int getSegment()
  {
    return segment;
  }

  public boolean getInvertingSign()
  {
    return invertingSign;
  }
}
