/*
 * Forwards every copy-factory call to a wrapped factory, so subclasses can override single steps
 * and call super to keep the wrapped behaviour. copyValues is their shared helper for carrying
 * per-element values from originals over to copies.
 */
package app.util;

import app.graph.DataAcceptor;
import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.Iterator;
import java.util.Map;

/**
 * A copy factory that passes every call to another one; subclasses add what else they copy.
 */
abstract class CopyFactoryDecorator implements CopyFactory
{
  private final CopyFactory delegate;

  CopyFactoryDecorator(CopyFactory delegate)
  {
    this.delegate = delegate;
  }

  public Graph createGraph()
  {
    return delegate.createGraph();
  }

  public void preCopy(Graph source, Graph target)
  {
    delegate.preCopy(source, target);
  }

  public void postCopy(Graph source, Graph target, Map nodeMap, Map edgeMap)
  {
    delegate.postCopy(source, target, nodeMap, edgeMap);
  }

  public Node copyNode(Graph target, Node original)
  {
    return delegate.copyNode(target, original);
  }

  public Edge copyEdge(Graph target, Node sourceClone, Node targetClone, Edge original)
  {
    return delegate.copyEdge(target, sourceClone, targetClone, original);
  }

  /**
   * Gives each copy the non-null value its original has in <code>from</code>.
   *
   * @param copies maps originals to their copies; may be null
   */
  static void copyValues(DataProvider from, DataAcceptor to, Map copies)
  {
    // A null map, such as a missing edge map, copies nothing.
    if (copies == null)
    {
      return;
    }
    for (Iterator it = copies.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry e = (Map.Entry) it.next();
      Object value = from.get(e.getKey());
      // Null values are skipped, so a copy keeps whatever the target already held for it instead
      // of being overwritten with null.
      if (value != null)
      {
        to.set(e.getValue(), value);
      }
    }
  }
}
