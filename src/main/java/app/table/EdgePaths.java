/*
 * Static path builders that a routing strategy can call. Each one starts the caller's GeneralPath
 * with moveTo at the source and appends segments toward the target. Each returns STRAIGHT, BEZIER
 * or ROUNDED. points gathers source, bends and target into one array, and the curved variants walk
 * that array.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Builds edge paths into a GeneralPath from a source point over the bends of an edge to a target
 * point, and returns the kind of path made.
 */
public final class EdgePaths {
    public static final byte STRAIGHT = 0;
    public static final byte BEZIER = 1;
    public static final byte ROUNDED = 2;

    private EdgePaths() {
    }

    /**
     * A line from s to t; the bends are not used.
     */
    public static byte createStraightPath(EdgeRealizerContext edge, GeneralPath path, Point2D s, Point2D t) {
        path.moveTo((float) s.getX(), (float) s.getY());
        path.lineTo((float) t.getX(), (float) t.getY());
        return STRAIGHT;
    }

    /**
     * A smooth curve through s, each bend and t: one cubic piece per segment, whose tangent at a
     * point is the chord between its neighbours times ratio / 4.
     */
    public static byte createBezierPath(EdgeRealizerContext edge, GeneralPath path, Point2D s, Point2D t, double ratio) {
        Point2D[] p = points(edge, s, t);
        path.moveTo((float) s.getX(), (float) s.getY());
        // One cubic curve is made per pair of neighbouring points; where a neighbour is missing at
        // either end, the point itself stands in. For example, with s=(0,0), t=(100,0), no bends
        // and ratio 1, the control points come out at (25,0) and (75,0).
        for (int i = 0; i + 1 < p.length; i++) {
            Point2D before = p[Math.max(i - 1, 0)];
            Point2D after = p[Math.min(i + 2, p.length - 1)];
            double f = ratio / 4;
            path.curveTo((float) (p[i].getX() + f * (p[i + 1].getX() - before.getX())),
                    (float) (p[i].getY() + f * (p[i + 1].getY() - before.getY())),
                    (float) (p[i + 1].getX() - f * (after.getX() - p[i].getX())),
                    (float) (p[i + 1].getY() - f * (after.getY() - p[i].getY())),
                    (float) p[i + 1].getX(), (float) p[i + 1].getY());
        }
        return BEZIER;
    }

    /**
     * Straight segments whose corners at the bends are rounded: each corner is cut at ratio times
     * half the shorter of its two segments and replaced by a quadratic curve controlled by the bend.
     */
    public static byte createRoundedPath(EdgeRealizerContext edge, GeneralPath path, Point2D s, Point2D t, double ratio) {
        Point2D[] p = points(edge, s, t);
        path.moveTo((float) s.getX(), (float) s.getY());
        // Only the interior points are bends. With no bends the loop is skipped and the path is
        // one straight line to t.
        for (int i = 1; i + 1 < p.length; i++) {
            double in = p[i].distance(p[i - 1]);
            double out = p[i].distance(p[i + 1]);
            // With ratio at most 1, each corner cuts at most half of either segment, so two
            // corners never overlap on a shared segment. For example, segments of 40 and 100 with
            // ratio 1 give a cut of 20 on each side.
            double cut = ratio * Math.min(in, out) / 2;
            // A bend lying on top of its neighbour gives a zero-length side; that side gets no cut
            // instead of a division by zero.
            double a = in == 0 ? 0 : cut / in;
            double b = out == 0 ? 0 : cut / out;
            path.lineTo((float) (p[i].getX() + a * (p[i - 1].getX() - p[i].getX())),
                    (float) (p[i].getY() + a * (p[i - 1].getY() - p[i].getY())));
            path.quadTo((float) p[i].getX(), (float) p[i].getY(),
                    (float) (p[i].getX() + b * (p[i + 1].getX() - p[i].getX())),
                    (float) (p[i].getY() + b * (p[i + 1].getY() - p[i].getY())));
        }
        path.lineTo((float) t.getX(), (float) t.getY());
        return ROUNDED;
    }

    /**
     * s, the edge's bends, t.
     */
    private static Point2D[] points(EdgeRealizerContext edge, Point2D s, Point2D t) {
        // The array holds the edge's own bend objects, as returned by getBend, not copies.
        int n = edge.bendCount();
        Point2D[] p = new Point2D[n + 2];
        p[0] = s;
        for (int i = 0; i < n; i++) {
            p[i + 1] = edge.getBend(i);
        }
        p[n + 1] = t;
        return p;
    }
}
