package app.graph;

/**
 * A read and write per-element value map.
 */
public interface DataMap extends ValueStore, app.base.DataProvider, app.base.DataAcceptor
{
}
