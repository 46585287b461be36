/*
 * An abstract base whose one duty is to hand out the graph it works on.
 */
package app.table;

import app.graph.Graph;

/**
 * A component that works on one graph.
 */
public abstract class GraphComponent {

    public abstract Graph getGraph();
}
