/*
 * Extends a copy factory so that each node and edge copy also gets a copy of its original's view.
 * The target graph is forced to be a Document so the views have somewhere to live, and nodes or
 * edges from non-Document graphs are copied without views.
 */
package app.util;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.table.Document;
import app.table.EdgeRealizerContext;
import app.table.GraphView;

/**
 * Also copies how each element looks: where the original and the copy both belong to a
 * {@link Document}, the copy gets a copy of its original's node or edge view.
 */
public class StyleCopyFactory extends CopyFactoryDecorator
{
  public StyleCopyFactory(CopyFactory delegate)
  {
    super(delegate);
  }

  /**
   * A document, so that the copies have views to take the originals' looks: the wrapped factory's
   * graph where that is one, else a new one.
   */
  public Graph createGraph()
  {
    Graph graph = super.createGraph();
    // A Document from the wrapped factory is kept; any other graph it returned is dropped in
    // favour of a new Document.
    return graph instanceof Document ? graph : new Document();
  }

  public Node copyNode(Graph target, Node original)
  {
    Node copy = super.copyNode(target, original);
    // Views are copied only when both graphs are Documents; otherwise the copy keeps whatever view
    // the target gives it.
    if (target instanceof Document && original.getGraph() instanceof Document)
    {
      // The original's view is duplicated through createCopy, so the copy does not share the
      // original's view object.
      GraphView view = ((Document) original.getGraph()).getView(original);
      ((Document) target).setView(copy, view.createCopy(view));
    }
    return copy;
  }

  public Edge copyEdge(Graph target, Node sourceClone, Node targetClone, Edge original)
  {
    Edge copy = super.copyEdge(target, sourceClone, targetClone, original);
    if (target instanceof Document && original.getGraph() instanceof Document)
    {
      // Edge views are duplicated through the EdgeRealizerContext copy constructor.
      EdgeRealizerContext view = ((Document) original.getGraph()).getEdgeView(original);
      ((Document) target).setEdgeView(copy, new EdgeRealizerContext(view));
    }
    return copy;
  }
}
