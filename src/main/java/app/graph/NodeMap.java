package app.graph;

/**
 * A value map keyed by node.
 */
public interface NodeMap extends ElementMap
{
}
