/*
 * Callback that classifies a point's position relative to a data node as a byte.
 */
package app.table;

/**
 * Tells where a point lies relative to a {@link DataNode}.
 */
public interface NodeFillSpec {

    byte getPosition(DataNode node, double x, double y);
}
