/*
 * Ordered list of layers; each layer made by insert keeps a reference back here so it can find its
 * index.
 */
package app.layout.sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a layered layout, in order.
 */
public class Layers
{
  private final List layers = new ArrayList();

  /**
   * Creates a layer at the position; the layers from there on move back by one. The type is not
   * kept.
   */
  public Layer insert(byte type, int position)
  {
    Layer layer = new Layer(this);
    // The position must lie in 0..size(), else an IndexOutOfBoundsException is thrown.
    layers.add(position, layer);
    return layer;
  }

  public Layer getLayer(int index)
  {
    return (Layer) layers.get(index);
  }

  public int size()
  {
    return layers.size();
  }

  int indexOf(Layer layer)
  {
    return layers.indexOf(layer);
  }
}
