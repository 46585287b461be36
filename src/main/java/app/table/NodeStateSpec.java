/*
 * Callback pair that reads and sets a data node's style as a byte.
 */
package app.table;

/**
 * Keeps the style type of a {@link DataNode}.
 */
public interface NodeStateSpec {

    byte getStyle(DataNode node);

    void setStyle(DataNode node, byte style);
}
