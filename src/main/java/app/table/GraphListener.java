package app.table;

/**
 * A listener to graph changes that a view component adds to its graph.
 */
public interface GraphListener extends app.graph.GraphListener {
}
