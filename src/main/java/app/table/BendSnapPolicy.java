/*
 * Holds the snap distance and an optional bend editor for subclasses that implement the two
 * bend-handling decisions.
 */
package app.table;

import app.geometry.Position;
import java.awt.geom.Point2D;

/**
 * Decides where a moved bend snaps to, and which bends are redundant.
 */
abstract class BendSnapPolicy implements BendHandler {
    final double snapDistance;
    final BendEditor editor;

    /**
     * Leaves the editor null, so subclasses built through this constructor see no editor.
     */
    BendSnapPolicy(double snapDistance) {
        this(snapDistance, null);
    }

    BendSnapPolicy(double snapDistance, BendEditor editor) {
        this.snapDistance = snapDistance;
        this.editor = editor;
    }

    public abstract boolean isRedundant(Position pos, Position lastAddedPos, byte restrictionFlags);

    /**
     * Writes the snapped point into adjustedPoint and returns the restriction flags that apply to it.
     */
    public abstract byte adjustPoint(Position pos, Point2D.Double adjustedPoint, byte restrictionFlags);
}
