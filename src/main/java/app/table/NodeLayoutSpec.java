/*
 * Callback that lays out a data node when its configuration changes.
 */
package app.table;

/**
 * Lays out a {@link DataNode} when its configuration changes.
 */
public interface NodeLayoutSpec {

    void update(DataNode node);
}
