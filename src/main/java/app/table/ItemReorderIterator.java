package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

final class ItemReorderIterator implements Stepper {
    private final EdgeCursor walker;
    private final ItemReorderer outer;

    ItemReorderIterator(ItemReorderer owner0, Node graph0) {
        outer = owner0;
        walker = graph0.edges();
        this.walker.reset();
    }

    // Moves edges while nothing is pending; true once all edges have been visited.
    public boolean hasNext() {
        // Stops as soon as a move leaves work pending; the next call resumes at the following
        // edge, because the walker advances after every move.
        while (walker.hasMore() && outer.pending.isEmpty()) {
            Edge edge = walker.current();
            Node target = outer.nodeMap.lookup(edge.target());
            // An edge is moved if it points at the anchor, at a node not yet visited, or is
            // already marked; every other edge is skipped.
            if (target == ItemReorderer.anchorOf(outer) || !outer.visited.get(target.index()) || edge.isMarked()) {
                outer.moveEdge(edge);
            }
            walker.advance();
        }
        return !walker.hasMore();
    }
}
