/*
 * Lets for-each loops walk a node's edges; each iterator call asks the node for its edges again.
 */
package app.util;

import app.graph.Edge;
import app.graph.Node;

import java.util.Iterator;

class NodeIterable implements Iterable<Edge>
{
  final Node node;

  NodeIterable(Node node)
  {
    this.node = node;
  }

  @Override
  public Iterator<Edge> iterator()
  {
    return Cursors.toIterator(node.edges());
  }
}
