/*
 * Callback that initializes a data node when a configuration is applied to it.
 */
package app.table;

/**
 * Initializes a {@link DataNode} when a configuration is applied to it.
 */
public interface NodeRealizerSpec {

    void initialize(DataNode node);
}
