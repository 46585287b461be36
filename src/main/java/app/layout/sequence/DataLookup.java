/*
 * Accessor bound to one adapter and one key, which the package sets; each get and set looks up the
 * adapter's provider or acceptor again.
 */
package app.layout.sequence;

/**
 * The value of one key, read and written through the provider and acceptor of a
 * {@link NodeDataAdapter}.
 */
public class DataLookup
{
  private final NodeDataAdapter adapter;
  /**
   * Package-visible and mutable, so the same lookup can be pointed at another key.
   */
  Object key;

  DataLookup(NodeDataAdapter adapter)
  {
    this.adapter = adapter;
  }

  public Object get()
  {
    return NodeDataAdapter.getDataProvider(adapter).get(key);
  }

  public void set(Object value)
  {
    NodeDataAdapter.getDataAcceptor(adapter).set(key, value);
  }
}
