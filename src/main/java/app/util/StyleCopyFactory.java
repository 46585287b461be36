package app.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

/**
 * Also copies how the graph model marks an edge: each edge copy gets the mark of its original.
 */
public class StyleCopyFactory extends CopyFactoryDecorator
{
  public StyleCopyFactory(CopyFactory delegate)
  {
    super(delegate);
  }

  public Edge copyEdge(Graph target, Node sourceClone, Node targetClone, Edge original)
  {
    Edge copy = super.copyEdge(target, sourceClone, targetClone, original);
    copy.setMarked(original.isMarked());
    return copy;
  }
}
