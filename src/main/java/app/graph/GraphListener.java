/*
 * Callback run synchronously from Graph.fire after each change.
 */
package app.graph;

/**
 * Told of the changes of a {@link Graph}.
 */
public interface GraphListener
{
  void onGraphEvent(GraphEvent e);
}
