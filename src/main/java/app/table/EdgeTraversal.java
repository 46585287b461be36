/*
 * Shared state for a graph walk: a FIFO of edges still to follow and a bit set of visited node
 * indices, which callers read and change directly.
 */
package app.table;

import app.graph.Edge;
import java.util.BitSet;
import java.util.LinkedList;

/**
 * Walks a graph along its edges: queued edges wait to be followed, and visited nodes are marked by
 * index.
 */
class EdgeTraversal {
    final LinkedList queue = new LinkedList();
    final BitSet visited = new BitSet();

    void enqueue(Edge edge) {
        queue.add(edge);
    }
}
