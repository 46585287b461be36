/*
 * Adds equals and hashCode based on the coordinates to Point.
 */
package app.geometry;

import app.geom.Point;

/**
 * A {@link Point} that equals every position with the same coordinates.
 */
public class Position extends Point {
    public Position(double x, double y) {
        super(x, y);
    }

    public boolean equals(Object o) {
        // Only another app.geometry.Position can be equal; a plain Point with the same coordinates
        // is not.
        return o instanceof Position && ((Position) o).x == x && ((Position) o).y == y;
    }

    public int hashCode() {
        // For (0, 0) both hashes are 0, giving 0 * 31 + 0 = 0.
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
