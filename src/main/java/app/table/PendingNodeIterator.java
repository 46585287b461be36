/*
 * Resumable task that scans the graph's edges from last to first. It hands an edge to the
 * traversal whenever that edge is not a self-loop and its source node is unvisited. Each advance
 * stops as soon as the traversal's queue is non-empty, and the method reports true only once the
 * cursor has passed the first edge.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;

final class PendingNodeIterator implements ResumableTask {

    private final EdgeCursor edgeCursor;
    private final EdgeTraversal owner;

    PendingNodeIterator(final EdgeTraversal traversal, final Graph source) {
        owner = traversal;

        edgeCursor = source.edges();
        // The scan moves backward with prev, so it must start at the last edge.
        edgeCursor.toLast();
    }

    public boolean advance() {
        // walks backwards until something has been queued or the cursor is exhausted
        while (edgeCursor.hasCurrent() && owner.queue.isEmpty()) {
            final Edge edge = edgeCursor.current();

            if (!edge.isSelfLoop() && !owner.visited.get(edge.source().index())) {
                owner.enqueue(edge);
            }

            edgeCursor.prev();
        }

        // Returns false while edges remain, even if this call queued one, and a later call resumes
        // from the next earlier edge. If the queue is already non-empty on entry, no edge is
        // examined.
        return !edgeCursor.hasCurrent();
    }

}
