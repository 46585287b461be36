package app.graph;

/**
 * A value map keyed by edge.
 */
public interface EdgeMap extends ElementMap
{
}
