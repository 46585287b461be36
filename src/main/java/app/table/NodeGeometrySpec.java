/*
 * Callback that updates a data node when it revalidates.
 */
package app.table;

/**
 * Updates a {@link DataNode} when it revalidates.
 */
public interface NodeGeometrySpec {

    void update(DataNode node);
}
