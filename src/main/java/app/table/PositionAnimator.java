package app.table;

import app.animation.Animatable;
import app.animation.Animation;
import java.awt.geom.Point2D;

/**
 * Animates zoom and center together, from the values captured at start to the given targets, over
 * a fixed duration of 500.
 */
class PositionAnimator implements Animation {

    Canvas node;

    double targetValue;

    double startValue;

    Point2D targetPoint;

    Point2D startPoint;

    public PositionAnimator(Canvas node, double targetValue, Point2D targetPoint) {
        super();
        this.targetValue = targetValue;
        this.targetPoint = targetPoint;
        this.node = node;
    }

    public Animatable getTarget() {
        return node;
    }

    public void dispose() {

    }

    public long getDuration() {
        return 500;
    }

    /**
     * Must run before the first interpolate, because startPoint is null until then.
     */
    public void captureStart() {
        startValue = node.getZoom();
        startPoint = node.getCenter();
    }

    public void interpolate(double value) {
        // Linear blend where 0 gives the start and 1 the target. For example, zoom 1 to 3 at value
        // 0.25 gives 1.5.
        double inverseValue = 1 - value;
        node.setZoom(inverseValue * startValue + value * targetValue);
        node.setCenter(inverseValue * startPoint.getX() + value * targetPoint.getX(),
                inverseValue * startPoint.getY() + value * targetPoint.getY());
    }

}
