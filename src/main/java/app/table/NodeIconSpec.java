/*
 * Callback that decides whether a point lies within a data node.
 */
package app.table;

/**
 * The hit test of a {@link DataNode}.
 */
public interface NodeIconSpec {

    boolean containsPoint(DataNode node, double x, double y);
}
