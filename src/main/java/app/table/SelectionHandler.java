package app.table;

/**
 * Selects an edge. A handler type of a {@link LayoutProfile}.
 */
public interface SelectionHandler {
}
