/*
 * Places an edge end by adding a fixed offset to the centre of whichever node view is passed in.
 */
package app.table;

import java.awt.geom.Point2D;

/**
 * The end of an edge at a node, as an offset from the node's centre.
 */
public class Anchor {
    private final Point2D offset;

    Anchor(Point2D offset) {
        this.offset = offset;
    }

    /**
     * A centre of (10, 20) and an offset of (5, -2) give the point (15, 18).
     */
    public double anchorX(GraphView node) {
        return node.getCenterX() + offset.getX();
    }

    public double anchorY(GraphView node) {
        return node.getCenterY() + offset.getY();
    }
}
