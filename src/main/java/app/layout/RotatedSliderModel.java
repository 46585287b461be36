/*
 * Slider label model built on LabelModel's helpers: createModelParameter keeps the nearest segment
 * and ratio, and getLocation turns them back into a point offset by the distance. The mode is
 * fixed at construction, while angle, distance and the relative-distance flag are mutable
 * settings. Auto rotation starts enabled.
 */
package app.layout;

import app.geom.Coordinate;
import app.table.EdgeRealizerContext;
import app.table.GraphView;

import java.awt.geom.Point2D;

/**
 * A label model that slides labels along the edge path: on the path (center slider), at the
 * distance on either side (side slider) or always on the right side (single side slider).
 * The label is drawn at the angle, or along the segment when auto rotation is enabled.
 */
public class RotatedSliderModel extends LabelModel
{
  public static final byte CENTER_SLIDER = 0;
  public static final byte SIDE_SLIDER = 1;
  public static final byte SINGLE_SIDE_SLIDER = 2;

  private final byte mode;
  private double angle;
  private double distance;
  private boolean distanceRelativeToEdge = true;

  public RotatedSliderModel(byte mode)
  {
    this.mode = mode;
    setAutoRotationEnabled(true);
  }

  public byte getMode()
  {
    return mode;
  }

  public double getAngle()
  {
    return angle;
  }

  public void setAngle(double angle)
  {
    this.angle = angle;
  }

  public double getDistance()
  {
    return distance;
  }

  public void setDistance(double distance)
  {
    this.distance = distance;
  }

  public boolean isDistanceRelativeToEdge()
  {
    return distanceRelativeToEdge;
  }

  public void setDistanceRelativeToEdge(boolean relative)
  {
    distanceRelativeToEdge = relative;
  }

  /**
   * The nearest slider position; a side slider takes the side the location is on.
   */
  public Object createModelParameter(Coordinate location, EdgeRealizerContext edge,
                                     GraphView source, GraphView target)
  {
    double[] n = nearest(edge, location);
    // Only a side slider records the side: a location on the left (negative right distance) sets
    // invertingSign, and the other modes always store false. E.g. n = {1, 0.25, -4} in side mode
    // gives segment 1, ratio 0.25, left side.
    return new RotatedSliderParameter(n[1], (int) n[0], mode == SIDE_SLIDER && n[2] < 0);
  }

  public Point2D getLocation(Object parameter, EdgeRealizerContext edge)
  {
    // Throws ClassCastException for a parameter of another model.
    RotatedSliderParameter p = (RotatedSliderParameter) parameter;
    // Center sliders sit on the path, and the other modes offset by the distance, negated for the
    // left side. E.g. distance 8 with invertingSign gives right -8, placing the label 8 units to
    // the left.
    double right = mode == CENTER_SLIDER ? 0 : p.getInvertingSign() ? -distance : distance;
    return pointOn(edge, p.getSegment(), p.getRatio(), right);
  }
}
