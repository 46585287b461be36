/*
 * Holds a queue of nodes waiting to be placed; insert adds a node to the tail.
 */
package app.table;

import app.graph.Node;
import java.util.LinkedList;

/**
 * Places nodes one at a time: an inserted node waits in the queue until it is placed.
 */
class NodePlacer {
    /**
     * insert only appends here; nothing in this class removes nodes.
     */
    final LinkedList queue = new LinkedList();

    void insert(Node node) {
        queue.add(node);
    }
}
