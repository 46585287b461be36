/*
 * Holds an anchor point and a two-bit direction mask, and derives offset positions from them. Bit
 * 1 governs X and bit 2 governs Y. createPoint, getXAt and getYAt add an offset only along an axis
 * whose bit is set, and subclasses decide through setOffset how offsets are applied.
 */
package app.table;

import app.geom.Point;

public abstract class AnchoredBounds {

    final Point point;
    final byte flags;

    protected AnchoredBounds(final Point dataCoords, final byte directionFlags) {
        point = dataCoords;
        flags = directionFlags;
    }

    public final Point getPoint() {
        return point;
    }

    public final boolean isFixed() {
        // The value 3 means both low bits are set, so both axes take the offset; isXFree and
        // isYFree are true exactly when their bit is clear.
        return (flags & 3) == 3;
    }

    public final boolean isYFree() {
        return (flags & 2) == 0;
    }

    public final boolean isXFree() {
        return (flags & 1) == 0;
    }

    public abstract void setOffset(double offsetX, double offsetY);

    final Point createPoint(final double offsetX, final double offsetY) {
        return new Point(getXAt(offsetX), getYAt(offsetY));
    }

    final double getXAt(final double offsetX) {
        // Example: flags 2, point (10, 20) and offset (5, 5) give createPoint (10, 25), since only
        // the Y bit is set.
        if ((flags & 1) == 0) {
            return point.x;
        }

        return point.x + offsetX;
    }

    final double getYAt(final double offsetY) {
        if ((flags & 2) == 0) {
            return point.y;
        }

        return point.y + offsetY;
    }
}
