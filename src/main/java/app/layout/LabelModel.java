/*
 * Base for edge-label models: a subclass turns a label location into a model parameter and turns
 * the parameter back into a location. Both geometry helpers build the path as source point, bends
 * and target point, so an edge with b bends has b+1 segments. nearest projects a location onto the
 * closest segment and pointOn maps a segment, ratio and side distance back to a point, so a model
 * can store the projection and reproduce the point later. The rotation and flipping flags are
 * plain state that subclasses read.
 */
package app.layout;

import app.geom.Coordinate;
import app.table.EdgeRealizerContext;
import app.table.GraphView;

import java.awt.geom.Point2D;

/**
 * Places an edge label by a model parameter that names a spot relative to the edge path (source
 * point, bends, target point). The helpers measure along path segment <code>segment</code> at
 * <code>ratio</code> (0 at its start, 1 at its end), with a distance to its right side (negative:
 * left side); right is the side to the right of the edge direction on screen.
 */
public abstract class LabelModel
{
  private boolean autoRotationEnabled;
  private boolean autoFlippingEnabled;

  public boolean isAutoRotationEnabled()
  {
    return autoRotationEnabled;
  }

  public void setAutoRotationEnabled(boolean enabled)
  {
    autoRotationEnabled = enabled;
  }

  public boolean isAutoFlippingEnabled()
  {
    return autoFlippingEnabled;
  }

  public void setAutoFlippingEnabled(boolean enabled)
  {
    autoFlippingEnabled = enabled;
  }

  /**
   * Returns the parameter that puts the label centre nearest to the location.
   */
  public abstract Object createModelParameter(Coordinate location, EdgeRealizerContext edge,
                                              GraphView source, GraphView target);

  /**
   * Returns the label centre the parameter gives on the edge.
   */
  public abstract Point2D getLocation(Object parameter, EdgeRealizerContext edge);

  /**
   * The point on the segment at the ratio, moved by the distance to its right.
   */
  protected static Point2D pointOn(EdgeRealizerContext edge, int segment, double ratio, double right)
  {
    Point2D[] p = pathPoints(edge);
    // Clamps the segment into 0..length-2, so an out-of-range index falls on the first or last
    // segment; the ratio is not clamped, so values outside 0..1 extrapolate along the segment's
    // line.
    int s = Math.max(0, Math.min(segment, p.length - 2));
    double dx = p[s + 1].getX() - p[s].getX();
    double dy = p[s + 1].getY() - p[s].getY();
    double len = Math.sqrt(dx * dx + dy * dy);
    // (nx, ny) is the unit normal (-dy, dx), which points right of the direction when y grows
    // downward. E.g. a segment from (0,0) to (10,0) has normal (0,1), so ratio 0.5 and right 5
    // give (5,5). A zero-length segment has no normal, so the distance is dropped.
    double nx = len == 0 ? 0 : -dy / len;
    double ny = len == 0 ? 0 : dx / len;
    return new Point2D.Double(p[s].getX() + ratio * dx + right * nx, p[s].getY() + ratio * dy + right * ny);
  }

  /**
   * The segment nearest to the location, as {segment, ratio, distance to the right}.
   */
  protected static double[] nearest(EdgeRealizerContext edge, Coordinate location)
  {
    Point2D[] p = pathPoints(edge);
    double[] best = null;
    double bestDist = Double.POSITIVE_INFINITY;
    for (int s = 0; s < p.length - 1; s++)
    {
      double ax = p[s].getX(), ay = p[s].getY();
      double dx = p[s + 1].getX() - ax, dy = p[s + 1].getY() - ay;
      double len2 = dx * dx + dy * dy;
      // t is the location's projection on the segment, clamped to 0..1 so the closest point stays
      // on the segment; a zero-length segment projects onto its start.
      double t = len2 == 0 ? 0 : ((location.x - ax) * dx + (location.y - ay) * dy) / len2;
      t = Math.max(0, Math.min(1, t));
      double qx = ax + t * dx - location.x, qy = ay + t * dy - location.y;
      double d = qx * qx + qy * qy;
      // Squared distances are compared, which avoids a square root per segment; the strict
      // comparison keeps the earlier segment on a tie.
      if (d < bestDist)
      {
        bestDist = d;
        // Signed distance, positive on the right: the offset's dot product with the unit normal.
        // E.g. segment (0,0) to (10,0) and location (4,-3) give t 0.4 and right -3, the left side.
        double right = len2 == 0 ? 0 : ((location.x - ax) * -dy + (location.y - ay) * dx) / Math.sqrt(len2);
        best = new double[]{s, t, right};
      }
    }
    return best;
  }

  private static Point2D[] pathPoints(EdgeRealizerContext edge)
  {
    // Always at least two points, so the path has at least one segment.
    Point2D[] p = new Point2D[edge.bendCount() + 2];
    p[0] = edge.getSourcePoint();
    for (int i = 0; i < edge.bendCount(); i++)
    {
      p[i + 1] = edge.getBend(i);
    }
    p[p.length - 1] = edge.getTargetPoint();
    return p;
  }
}
