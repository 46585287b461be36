package app.table;

import app.graph.ObjectList;

/**
 * A list of points (java.awt.geom.Point2D), such as the bends of an edge.
 */
public class PointList extends ObjectList {
}
