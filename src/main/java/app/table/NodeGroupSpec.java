package app.table;

/**
 * A spec a configuration may hold for group nodes.
 */
public interface NodeGroupSpec {
}
