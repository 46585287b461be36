/*
 * Keeps a selection in step with its graph by removing removed nodes and edges from it.
 */
package app.table;

import app.graph.Edge;
import app.graph.GraphEvent;
import app.graph.Node;

/**
 * Drops a node or edge removed from the graph from a {@link GraphSelection}.
 */
class SelectionGraphListener implements GraphListener {

    private final GraphSelection selection;

    SelectionGraphListener(GraphSelection selection) {
        this.selection = selection;
    }

    public void onGraphEvent(GraphEvent e) {
        // Event types other than node or edge removal are ignored.
        if (e.getType() == GraphEvent.NODE_REMOVED) {
            selection.removeNode((Node) e.getData());
        } else if (e.getType() == GraphEvent.EDGE_REMOVED) {
            selection.removeEdge((Edge) e.getData());
        }
    }
}
