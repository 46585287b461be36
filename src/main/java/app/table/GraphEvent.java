/*
 * Passes graph, type and data unchanged to app.graph.GraphEvent; GraphView.getOutline makes one
 * with type 0.
 */
package app.table;

import app.graph.Graph;

/**
 * An event of a node view: its type, the graph and the data concerned, e.g. the view's outline.
 */
public class GraphEvent extends app.graph.GraphEvent {

    public GraphEvent(Graph graph, int type, Object data) {
        super(graph, type, data);
    }
}
