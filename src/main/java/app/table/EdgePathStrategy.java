/*
 * EdgeRealizerContext.getPath calls route when the view's profile is set; route appends to the
 * path it is given and returns an EdgePaths kind.
 */
package app.table;

import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

/**
 * Builds the path of an edge from its source point through its bends to its target point, and
 * returns the kind of path made (see {@link EdgePaths}).
 */
public interface EdgePathStrategy {

    byte route(EdgeRealizerContext edge, PointList bends, GeneralPath path, Point2D source, Point2D target);
}
