/*
 * Bend policy that changes nothing: no bend is ever redundant, and adjustPoint returns the
 * incoming restriction flags without writing the adjusted point.
 */
package app.table;

import app.geometry.Position;
import java.awt.geom.Point2D;

class PassThroughBendHandler extends BendSnapPolicy {

    PassThroughBendHandler(double bendPreventionScale, BendEditor owner) {
        super(bendPreventionScale, owner);
    }

    public boolean isRedundant(Position pos, Position lastAddedPos, byte restrictionFlags) {
        return false;
    }

    public byte adjustPoint(Position pos, Point2D.Double adjustedPoint, byte restrictionFlags) {
        return restrictionFlags;
    }

}
