/*
 * Callback that returns a data node's outline as a graph event.
 */
package app.table;

/**
 * The outline of a {@link DataNode}.
 */
public interface NodeExtraSpec {

    GraphEvent outline(DataNode node);
}
