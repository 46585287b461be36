/*
 * Animates a canvas's zoom and center in a straight line from their values at captureStart to a
 * fixed target, over a duration of 500.
 */
package app.table;

import app.animation.Animatable;
import app.animation.Animation;
import java.awt.geom.Point2D;

class PositionAnimator implements Animation {

    Canvas canvas;

    double targetZoom;

    double startZoom;

    Point2D targetPoint;

    Point2D startPoint;

    public PositionAnimator(Canvas canvas, double targetZoom, Point2D targetPoint) {
        super();
        this.targetZoom = targetZoom;
        this.targetPoint = targetPoint;
        this.canvas = canvas;
    }

    public Animatable getTarget() {
        return canvas;
    }

    public void dispose() {

    }

    public long getDuration() {
        return 500;
    }

    /**
     * Must run before interpolate, since startPoint stays null until then.
     */
    public void captureStart() {
        startZoom = canvas.getZoom();
        startPoint = canvas.getCenter();
    }

    public void interpolate(double value) {
        // A linear blend where value 0 gives the start and 1 the target; zooming from 1 to 3 at
        // value 0.25 gives 0.75*1 + 0.25*3 = 1.5.
        double inverseValue = 1 - value;
        canvas.setZoom(inverseValue * startZoom + value * targetZoom);
        canvas.setCenter(inverseValue * startPoint.getX() + value * targetPoint.getX(),
                inverseValue * startPoint.getY() + value * targetPoint.getY());
    }

}
