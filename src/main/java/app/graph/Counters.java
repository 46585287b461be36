/*
 * Lets a watcher stop receiving a graph's change events; Graph implements this by calling
 * removeGraphListener.
 */
package app.graph;

/**
 * A graph that its watchers can leave.
 */
public interface Counters
{
  void unregister(GraphListener watcher);
}
