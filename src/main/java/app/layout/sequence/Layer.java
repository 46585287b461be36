/*
 * One layer holding its nodes in insertion order, plus a reference to its owning Layers, from
 * which it finds its own index.
 */
package app.layout.sequence;

import app.graph.Node;
import app.graph.NodeList;

/**
 * One layer of {@link Layers}: the nodes in it.
 */
public class Layer
{
  private final Layers owner;
  private final NodeList nodes = new NodeList();

  Layer(Layers owner)
  {
    this.owner = owner;
  }

  public void add(Node node)
  {
    nodes.add(node);
  }

  public NodeList getNodes()
  {
    return nodes;
  }

  /**
   * The position of this layer among its layers.
   */
  public int getIndex()
  {
    // Linear search through the owner's list on every call.
    return owner.indexOf(this);
  }
}
