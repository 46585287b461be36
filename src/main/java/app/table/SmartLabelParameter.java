/*
 * Immutable label position for SmartLabelModel. The model stores the absolute distance here and
 * the side separately, so a distance of 0 normally comes with CENTER.
 */
package app.table;

/**
 * A position of a {@link SmartLabelModel}: path segment, ratio along it, distance and side
 * ({@link #CENTER} on the segment, {@link #RIGHT} or {@link #LEFT} of it), and the label angle.
 */
public class SmartLabelParameter
{
    /**
     * Any other byte is treated as CENTER by SmartLabelModel.getLocation, which gives it no
     * offset.
     */
    public static final byte CENTER = 0;
    public static final byte RIGHT = 1;
    public static final byte LEFT = 2;

    /**
     * An index into the edge's path segments, cast from the double the model computes.
     */
    private final int segment;
    /**
     * Position along the segment as the model computes it; it is not clamped.
     */
    private final double ratio;
    /**
     * A non-negative value when created by SmartLabelModel; the side lives in position, not in the
     * sign.
     */
    private final double distance;
    private final boolean distanceToCenter;
    private final byte position;
    private final double angle;

    public SmartLabelParameter(int segment, double ratio, double distance, boolean distanceToCenter,
                               byte position, double angle)
    {
        this.segment = segment;
        this.ratio = ratio;
        this.distance = distance;
        this.distanceToCenter = distanceToCenter;
        this.position = position;
        this.angle = angle;
    }

    public int getSegment()
    {
        return segment;
    }

    public double getRatio()
    {
        return ratio;
    }

    public double getDistance()
    {
        return distance;
    }

    /**
     * Whether the distance is measured to the label's centre rather than to its border.
     */
    public boolean isDistanceToCenter()
    {
        return distanceToCenter;
    }

    public byte getPosition()
    {
        return position;
    }

    public double getAngle()
    {
        return angle;
    }
}
