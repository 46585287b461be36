/*
 * Is an editor made for a data node; the constructor keeps nothing from it.
 */
package app.table;

/**
 * The editor a {@link DataNode} keeps for itself while its configuration asks for one.
 */
public class CachedEditor implements Editor {

    public CachedEditor(DataNode node) {
    }
}
