/*
 * Extends a copy factory so that, after the wrapped post-copy, values kept by one keyed data
 * provider of the source graph are copied into the target graph's provider under the same key. The
 * key is fixed at construction.
 */
package app.util;

import app.graph.DataAcceptor;
import app.graph.DataProvider;
import app.graph.Graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Also copies the values the source graph's data provider under one data key holds for the copied
 * nodes and edges into the target graph's provider under that key. A target without one gets a new
 * map; a target provider that accepts no values is left alone.
 */
public class KeyedCopyFactory extends CopyFactoryDecorator
{
  private final Object dataKey;

  public KeyedCopyFactory(CopyFactory delegate, Object dataKey)
  {
    super(delegate);
    this.dataKey = dataKey;
  }

  public void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap)
  {
    super.postCopy(source, target, nodeMap, edgeMap);
    DataProvider from = source.getDataProvider(dataKey);
    // Without a source provider under the key there is nothing to copy, and the target gains no
    // provider.
    if (from == null)
    {
      return;
    }
    DataProvider to = target.getDataProvider(dataKey);
    if (to == null)
    {
      // A missing target provider is replaced by a map-backed one, registered under the same key
      // before values are copied.
      to = MapWrappers.wrap(new HashMap());
      target.addDataProvider(dataKey, to);
    }
    // Values are written only when the target provider can accept them.
    if (to instanceof DataAcceptor)
    {
      copyValues(from, (DataAcceptor) to, nodeMap);
      copyValues(from, (DataAcceptor) to, edgeMap);
    }
  }
}
