package app.base;

/**
 * Implemented by {@link app.graph.Graph}.
 */
public interface Counters extends app.graph.Counters
{
}
