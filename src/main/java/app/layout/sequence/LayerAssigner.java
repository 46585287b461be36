/*
 * Contract that distributes a graph's nodes into the given layers.
 */
package app.layout.sequence;

import app.layout.LayoutGraph;

/**
 * Puts each node of a graph into one of the layers.
 */
public interface LayerAssigner
{
  void assignLayers(LayoutGraph graph, Layers layers, LayoutMonitor monitor);
}
