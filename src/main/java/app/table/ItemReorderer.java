/*
 * Working state for reordering around an anchor node: a queue of moved edges, a table of node
 * substitutions and a bit set of visited node indices. These fields are shared with the code that
 * runs the reordering.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import java.util.BitSet;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * Moves the edges of a node: a moved edge waits in pending until it is handled. Nodes are
 * replaced through nodeMap, and visited nodes are marked by index.
 */
class ItemReorderer {
    /**
     * moveEdge only appends edges here; nothing in this class removes them.
     */
    final LinkedList pending = new LinkedList();
    final NodeTable nodeMap = new NodeTable();
    /**
     * Bits are indexed by node index; this class never sets or clears one.
     */
    final BitSet visited = new BitSet();
    private final Node anchor;

    ItemReorderer(Node anchor) {
        this.anchor = anchor;
    }

    static Node anchorOf(ItemReorderer reorderer) {
        return reorderer.anchor;
    }

    void moveEdge(Edge edge) {
        pending.add(edge);
    }

    /**
     * Maps nodes to the nodes that stand for them; an unmapped node stands for itself.
     */
    static class NodeTable extends HashMap {
        /**
         * Looks the node up in the map. A node without an entry stands for itself, so the lookup
         * never returns null for a non-null node.
         */
        Node lookup(Node node) {
            final Node mapped = (Node) get(node);
            return mapped == null ? node : mapped;
        }
    }
}
