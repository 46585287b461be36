package app.table;

/**
 * Highlights an edge. A handler type of a {@link LayoutProfile}.
 */
public interface HighlightHandler {
}
