package app.base;

/**
 * The graph's value lookup, read side.
 */
public interface DataProvider extends app.graph.DataProvider
{
}
