/*
 * Places labels relative to an edge's path. A location becomes a segment, a ratio along it, a
 * distance and a side, and that parameter is turned back into a point on or beside the segment.
 */
package app.table;

import java.awt.geom.Point2D;
import app.geom.Coordinate;
import app.layout.LabelModel;

/**
 * A label model that can put a label anywhere near the edge: on a path segment at a ratio, at a
 * distance to the right or left of it, or on it.
 */
public class SmartLabelModel extends LabelModel
{
    private double defaultAngle;
    /**
     * The default distance starts at 10. createModelParameter does not read it.
     */
    private double defaultDistance = 10;

    public double getDefaultAngle()
    {
        return defaultAngle;
    }

    public void setDefaultAngle(double angle)
    {
        defaultAngle = angle;
    }

    public double getDefaultDistance()
    {
        return defaultDistance;
    }

    public void setDefaultDistance(double distance)
    {
        defaultDistance = distance;
    }

    /**
     * The nearest segment and ratio, with the location's distance and side, at the default angle.
     */
    public Object createModelParameter(Coordinate location, EdgeRealizerContext edge,
                                       GraphView source, GraphView target)
    {
        // The nearest result is read as segment index, ratio along the segment, and signed
        // distance, where a positive distance means the right side.
        double[] n = nearest(edge, location);
        double d = Math.abs(n[2]);
        // Distances below 1e-9 count as on the segment. Otherwise the sign of the distance picks
        // the right or left side.
        byte position = d < 1e-9 ? SmartLabelParameter.CENTER
                : n[2] > 0 ? SmartLabelParameter.RIGHT : SmartLabelParameter.LEFT;
        // The distance is stored as an absolute value, is always measured to the centre, and uses
        // the model's current default angle.
        return new SmartLabelParameter((int) n[0], n[1], d, true, position, defaultAngle);
    }

    public Point2D getLocation(Object parameter, EdgeRealizerContext edge)
    {
        SmartLabelParameter p = (SmartLabelParameter) parameter;
        // Turns the side back into a signed offset. Right gives +distance, left gives -distance
        // and centre gives 0; a left label at distance 10 gives -10.
        double right = p.getPosition() == SmartLabelParameter.RIGHT ? p.getDistance()
                : p.getPosition() == SmartLabelParameter.LEFT ? -p.getDistance() : 0;
        return pointOn(edge, p.getSegment(), p.getRatio(), right);
    }
}
