package app.table;

/**
 * The editor a {@link DataNode} keeps for itself while its configuration asks for one.
 */
public class CachedEditor implements Editor {

    final DataNode node;

    public CachedEditor(DataNode node) {
        this.node = node;
    }
}
