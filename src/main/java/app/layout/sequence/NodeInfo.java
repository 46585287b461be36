/*
 * Immutable record, kept per node, of the layer assigned to it.
 */
package app.layout.sequence;

/**
 * What the sequencer knows of a node: the layer it is in.
 */
class NodeInfo
{
  private final Layer layer;

  NodeInfo(Layer layer)
  {
    this.layer = layer;
  }

  Layer getLayer()
  {
    return layer;
  }
}
