/*
 * Walks one node's edges for an ItemReorderer, passing qualifying edges to reorderer.moveEdge in
 * runs that pause whenever the reorderer has pending work.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class ItemReorderIterator implements Stepper {
    private final EdgeCursor walker;
    private final ItemReorderer reorderer;

    ItemReorderIterator(ItemReorderer reorderer, Node node) {
        this.reorderer = reorderer;
        walker = node.edges();
        // The cursor is reset so the walk starts at the first edge.
        this.walker.reset();
    }

    // Moves edges while nothing is pending; true once all edges have been visited.
    public boolean hasNext() {
        while (walker.hasMore() && reorderer.pending.isEmpty()) {
            Edge edge = walker.current();
            Node target = reorderer.nodeMap.lookup(edge.target());
            // An edge moves when its mapped target is the anchor or not yet visited, or when the
            // edge is marked. The pending check at the loop head pauses the walk once pending is
            // non-empty, and the next hasNext call resumes where this one stopped, returning false
            // while edges remain.
            if (target == ItemReorderer.anchorOf(reorderer) || !reorderer.visited.get(target.index()) || edge.isMarked()) {
                reorderer.moveEdge(edge);
            }
            walker.advance();
        }
        return !walker.hasMore();
    }
}
