/*
 * Declares two checks made under the caller's restriction flags: whether a position is redundant
 * given the last position added, and how a moved position is adjusted.
 */
package app.table;

import app.geometry.Position;
import java.awt.geom.Point2D;

/**
 * Decides where an edge's moved bend snaps to, and which bends are redundant. A handler type of
 * a {@link LayoutProfile}; {@link BendSnapPolicy} is one.
 */
public interface BendHandler {

    boolean isRedundant(Position pos, Position lastAddedPos, byte restrictionFlags);

    byte adjustPoint(Position pos, Point2D.Double adjustedPoint, byte restrictionFlags);
}
