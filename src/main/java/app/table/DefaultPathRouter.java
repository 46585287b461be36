/*
 * Builds an edge's path from its bend points. With no bends it draws a straight path; otherwise it
 * draws a Bezier or a rounded path, depending on a toggle that defaults to Bezier. The byte result
 * comes unchanged from EdgePaths.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class DefaultPathRouter implements EdgePathStrategy {

    /**
     * The same ratio is passed to both the Bezier and the rounded builders.
     */
    private static final double CUT_RATIO = 0.75d;
    private boolean useBezier;

    public DefaultPathRouter() {
        this(true);
    }

    public DefaultPathRouter(final boolean allowBezier) {
        useBezier = allowBezier;
    }

    public boolean isUseBezier() {
        return useBezier;
    }

    public void setUseBezier(final boolean allowBezier) {
        useBezier = allowBezier;
    }

    public byte route(final EdgeRealizerContext edge, final PointList bends, final GeneralPath path, final Point2D source, final Point2D target) {
        // An empty bend list always yields a straight path, whatever useBezier says.
        if (bends.isEmpty()) {
            return EdgePaths.createStraightPath(edge, path, source, target);
        }

        if (isUseBezier()) {
            return EdgePaths.createBezierPath(edge, path, source, target, CUT_RATIO);
        }

        return EdgePaths.createRoundedPath(edge, path, source, target, CUT_RATIO);
    }

}
