package app.base;

/**
 * Implemented by {@link app.graph.Graph}.
 */
public interface Graph
{
}
