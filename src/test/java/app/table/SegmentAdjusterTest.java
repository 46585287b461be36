package app.table;

import static org.junit.Assert.assertEquals;

import app.graph.Edge;
import app.graph.Node;
import java.awt.geom.Point2D;
import org.junit.Test;

public class SegmentAdjusterTest {

    @Test
    public void straightEdgeGetsTwoSnappedBendsAndMovedBendKeepsSegmentsOrthogonal() {
        Document doc = new Document();
        Node a = doc.createNode();
        Node b = doc.createNode();
        doc.setCenter(a, 15, 15);
        doc.setCenter(b, 115, 55);
        Edge e = doc.createEdge(a, b);
        EdgeRealizerContext edge = doc.getEdgeView(e);
        Canvas canvas = new Canvas(doc);
        canvas.gridEnabled = true;
        canvas.gridSpacing = 20;

        SegmentAdjuster.adjustEnd(canvas, edge, true);
        assertEquals(2, edge.bendCount());
        // the middle x, 65, snaps to 60
        assertEquals(new Point2D.Double(60, 15), edge.getBend(0));
        assertEquals(new Point2D.Double(60, 55), edge.getBend(1));

        // the first bend stays level with the source; its vertical neighbour follows in x
        SegmentAdjuster.adjustControlPoints(edge, 0, 70, 20);
        assertEquals(new Point2D.Double(70, 15), edge.getBend(0));
        assertEquals(new Point2D.Double(70, 55), edge.getBend(1));
    }
}
