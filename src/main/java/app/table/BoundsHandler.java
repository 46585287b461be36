package app.table;

/**
 * Computes an edge's bounds. A handler type of a {@link LayoutProfile}.
 */
public interface BoundsHandler {
}
