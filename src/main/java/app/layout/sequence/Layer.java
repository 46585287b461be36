package app.layout.sequence;

import app.graph.Node;
import app.graph.NodeList;

/**
 * One layer of {@link Layers}: its type and the nodes in it.
 */
public class Layer
{
  private final Layers owner;
  private final byte type;
  private final NodeList nodes = new NodeList();

  Layer(Layers owner, byte type)
  {
    this.owner = owner;
    this.type = type;
  }

  public void add(Node node)
  {
    nodes.add(node);
  }

  public NodeList getNodes()
  {
    return nodes;
  }

  public byte getType()
  {
    return type;
  }

  /**
   * The position of this layer among its layers.
   */
  public int getIndex()
  {
    return owner.indexOf(this);
  }
}
