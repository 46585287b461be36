/*
 * Callback that handles a graph event received by a data node.
 */
package app.table;

/**
 * Handles the events a {@link DataNode} receives.
 */
public interface NodePortSpec {

    void handle(DataNode node, GraphEvent event);
}
