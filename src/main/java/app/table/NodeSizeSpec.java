/*
 * Callback that tests a rectangle from (x1, y1) to (x2, y2) against a data node, writing a point
 * into result.
 */
package app.table;

import java.awt.geom.Point2D;

/**
 * Tests a rectangle against a {@link DataNode}.
 */
public interface NodeSizeSpec {

    boolean intersectsRect(DataNode node, double x1, double y1, double x2, double y2, Point2D result);
}
