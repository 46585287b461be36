package app.graph;

/**
 * The anchor points of a node view, as {@link java.awt.geom.Point2D}s.
 */
public class AnchorList extends ObjectList
{
}
