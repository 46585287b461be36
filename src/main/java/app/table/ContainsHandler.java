package app.table;

/**
 * Hit-tests an edge. A handler type of a {@link LayoutProfile}.
 */
public interface ContainsHandler {
}
