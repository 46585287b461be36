package app.table;

/**
 * Paints an edge. A handler type of a {@link LayoutProfile}.
 */
public interface PaintHandler {
}
