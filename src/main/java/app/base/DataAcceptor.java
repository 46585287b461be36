package app.base;

/**
 * The graph's value lookup, write side.
 */
public interface DataAcceptor extends app.graph.DataAcceptor
{
}
