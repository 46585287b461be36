/*
 * Contract for a layout algorithm: a check that it can handle the graph, and the layout run
 * itself.
 */
package app.layout;

/**
 * Computes a layout for a {@link LayoutGraph}.
 */
public interface Layouter
{
  boolean canLayout(LayoutGraph graph);

  void doLayout(LayoutGraph graph);
}
