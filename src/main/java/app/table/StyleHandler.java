package app.table;

/**
 * Styles an edge. A handler type of a {@link LayoutProfile}.
 */
public interface StyleHandler {
}
