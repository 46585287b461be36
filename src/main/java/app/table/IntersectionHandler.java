package app.table;

/**
 * Intersects an edge with a rectangle. A handler type of a {@link LayoutProfile}.
 */
public interface IntersectionHandler {
}
