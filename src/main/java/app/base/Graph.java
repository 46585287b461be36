/*
 * Gives app.graph.Graph a registry view of its data providers in the app.base types. getRegistry
 * returns a registry that asks the graph on every lookup, so it sees providers added later. A
 * provider of the plain app.graph type is wrapped in an adapter that forwards every read to it.
 */
package app.base;

/**
 * Implemented by {@link app.graph.Graph}.
 */
public interface Graph
{
  /**
   * The data providers the graph registers, looked up by tag.
   */
  default Registry getRegistry()
  {
    // Throws ClassCastException when anything other than app.graph.Graph implements this
    // interface.
    final app.graph.Graph graph = (app.graph.Graph) this;
    return new Registry()
    {
      public DataProvider getDataProvider(Object tag)
      {
        final app.graph.DataProvider p = graph.getDataProvider(tag);
        if (p == null || p instanceof DataProvider)
        {
          return (DataProvider) p;
        }
        // A new wrapper is made on every lookup, so two lookups of the same tag give distinct
        // objects.
        return new DataProvider()
        {
          public Object get(Object key)
          {
            return p.get(key);
          }

          public boolean getBool(Object key)
          {
            return p.getBool(key);
          }

          public double getDouble(Object key)
          {
            return p.getDouble(key);
          }

          public int getInt(Object key)
          {
            return p.getInt(key);
          }
        };
      }
    };
  }

  /**
   * Data providers by tag.
   */
  interface Registry
  {
    DataProvider getDataProvider(Object tag);
  }
}
