package app.table;

import app.graph.Node;
import java.util.ArrayList;

/**
 * Inserts nodes over several steps, yielding whenever the placer's queue holds entries.
 */
final class BatchInsertTask implements IncrementalTask {

    private final ArrayList nodes;

    private int index;

    private final NodePlacer owner;

    BatchInsertTask(NodePlacer placer, ArrayList nodes) {
        owner = placer;
        this.nodes = nodes;
    }

    public boolean performStep() {
        final int count = nodes.size();
        // Inserts nodes one by one as long as the placer's queue stays empty; resumes at the saved index.
        while (index < count && owner.queue.isEmpty()) {
            final Node node = (Node) nodes.get(index);
            owner.insert(node);
            ++index;
        }

        // Same as index >= count: true once every node is inserted. An empty list completes on the
        // first step.
        return (index > count - 1);
    }
}
