/*
 * Checks what DefaultPathRouter draws from S to T and which kind of path it reports. With no bends
 * it draws a straight line, and through one bend it draws cubic Bezier pieces. With Bezier
 * switched off it draws lines with a quadratic curve round the bend. segments flattens a
 * GeneralPath into arrays of segment type and coordinates so whole segments can be compared.
 */
package app.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class DefaultPathRouterTest {

    private static final Point2D S = new Point2D.Double(0, 0);
    private static final Point2D T = new Point2D.Double(100, 0);

    /** Each segment as its type followed by its coordinates. */
    private static List segments(GeneralPath path) {
        List result = new ArrayList();
        float[] c = new float[6];
        for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
            int type = it.currentSegment(c);
            // Cubic segments carry three points, quadratic ones two and others one, so each array
            // holds the type and then 6, 4 or 2 coordinates.
            int n = type == PathIterator.SEG_CUBICTO ? 6 : type == PathIterator.SEG_QUADTO ? 4 : 2;
            float[] seg = new float[n + 1];
            seg[0] = type;
            System.arraycopy(c, 0, seg, 1, n);
            result.add(seg);
        }
        return result;
    }

    @Test
    public void straightWithoutBendsElseBezierOrRoundedThroughThem() {
        EdgeRealizerContext edge = new EdgeRealizerContext();
        DefaultPathRouter router = new DefaultPathRouter();
        GeneralPath path = new GeneralPath();
        assertEquals(EdgePaths.STRAIGHT, router.route(edge, new PointList(), path, S, T));
        List segs = segments(path);
        // A move to the source and one line to the target.
        assertEquals(2, segs.size());
        assertArrayEquals(new float[] {PathIterator.SEG_LINETO, 100, 0}, (float[]) segs.get(1), 0);

        edge.addBend(50, 40);
        PointList bends = new PointList();
        // The router gets the bends as a separate list alongside the edge context.
        bends.add(edge.getBend(0));
        path = new GeneralPath();
        assertEquals(EdgePaths.BEZIER, router.route(edge, bends, path, S, T));
        segs = segments(path);
        assertEquals(3, segs.size());
        float[] first = (float[]) segs.get(1);
        assertEquals(PathIterator.SEG_CUBICTO, (int) first[0]);
        // Indexes 5 and 6 hold a cubic's end point, so the first curve ends exactly at the bend
        // (50,40).
        assertEquals(50, first[5], 0);
        assertEquals(40, first[6], 0);
        // The second curve ends at the target's x, 100.
        assertEquals(100, ((float[]) segs.get(2))[5], 0);

        router.setUseBezier(false);
        path = new GeneralPath();
        assertEquals(EdgePaths.ROUNDED, router.route(edge, bends, path, S, T));
        segs = segments(path);
        // line to the cut point, a curve round the bend, a line to the target
        assertEquals(4, segs.size());
        float[] corner = (float[]) segs.get(2);
        assertEquals(PathIterator.SEG_QUADTO, (int) corner[0]);
        // The quadratic's control point is the bend itself, so the curve cuts the corner without
        // passing through it.
        assertEquals(50, corner[1], 0);
        assertEquals(40, corner[2], 0);
        assertArrayEquals(new float[] {PathIterator.SEG_LINETO, 100, 0}, (float[]) segs.get(3), 0);
    }
}
