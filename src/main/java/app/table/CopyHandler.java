package app.table;

/**
 * Copies an edge's state. A handler type of a {@link LayoutProfile}.
 */
public interface CopyHandler {
}
