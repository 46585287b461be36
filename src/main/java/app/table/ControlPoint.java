/*
 * Wraps the point it is given without copying it, so setPosition moves that same point object for
 * everything that holds it.
 */
package app.table;

import java.awt.geom.Point2D;

/**
 * A bend of an edge; moving it moves the bend.
 */
public class ControlPoint {
    private final Point2D point;

    ControlPoint(Point2D point) {
        this.point = point;
    }

    public double x() {
        return point.getX();
    }

    public double y() {
        return point.getY();
    }

    public void setPosition(double x, double y) {
        point.setLocation(x, y);
    }
}
