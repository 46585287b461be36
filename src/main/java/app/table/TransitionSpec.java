/*
 * Drives the animated x and y values of a shape move and keeps the two points they interpolate
 * between. Static helpers read each part.
 */
package app.table;

import app.anim.AnimationDriver;
import app.anim.PointValue;
import app.anim.ValueAnimation;

/**
 * How a shape moves: from the first point to the second, by an x value and a y value. Updating
 * the spec updates those values that are driven.
 */
class TransitionSpec implements AnimationDriver {
    private final ValueAnimation xValue;
    private final ValueAnimation yValue;
    private final PointValue firstPoint;
    private final PointValue secondPoint;

    TransitionSpec(ValueAnimation xValue, ValueAnimation yValue, PointValue firstPoint, PointValue secondPoint) {
        this.xValue = xValue;
        this.yValue = yValue;
        this.firstPoint = firstPoint;
        this.secondPoint = secondPoint;
    }

    static ValueAnimation xValueOf(TransitionSpec spec) {
        return spec.xValue;
    }

    static ValueAnimation yValueOf(TransitionSpec spec) {
        return spec.yValue;
    }

    static PointValue firstPointOf(TransitionSpec spec) {
        return spec.firstPoint;
    }

    static PointValue secondPointOf(TransitionSpec spec) {
        return spec.secondPoint;
    }

    public void update(double t) {
        // Only values that are themselves animation drivers are updated; fixed values such as
        // ValueCurves.DEFAULT are left as they are.
        if (xValue instanceof AnimationDriver) {
            ((AnimationDriver) xValue).update(t);
        }
        // When x and y are the same object, it is updated only once per update call.
        if (yValue instanceof AnimationDriver && yValue != xValue) {
            ((AnimationDriver) yValue).update(t);
        }
    }
}
