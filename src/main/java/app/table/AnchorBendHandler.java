/*
 * Moves bend positions onto anchors of the owning editor when findAnchor resolves one, and reports
 * a bend as redundant when it resolves to the same anchor as the last added position.
 */
package app.table;

import app.geometry.Position;
import java.awt.geom.Point2D;

class AnchorBendHandler extends BendSnapPolicy {

    private final AnchorEditor owner;

    AnchorBendHandler(AnchorEditor owner, double minBendSnapDistance) {
        super(minBendSnapDistance);
        this.owner = owner;
    }

    public boolean isRedundant(Position pos, Position lastAddedPos, byte restrictionFlags) {
        final Position anchorPos = AnchorEditor.findAnchor(owner, pos.x, pos.y, AnchorEditor.getAnchors(owner));
        // With no anchor found this is false, so a bend away from anchors is never treated as
        // redundant.
        return anchorPos != null && anchorPos.equals(lastAddedPos);
    }

    public byte adjustPoint(Position pos, Point2D.Double adjustedPoint, byte restrictionFlags) {
        final Position anchorPos = AnchorEditor.findAnchor(owner, pos.x, pos.y, AnchorEditor.getAnchors(owner));
        if (anchorPos != null) {
            adjustedPoint.x = anchorPos.x;
            adjustedPoint.y = anchorPos.y;
            return 3;
        }
        // With no anchor the adjusted point is left unwritten and the incoming flags pass through
        // unchanged.
        return restrictionFlags;
    }
}
