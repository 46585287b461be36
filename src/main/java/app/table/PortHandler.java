package app.table;

/**
 * Places an edge's ports. A handler type of a {@link LayoutProfile}.
 */
public interface PortHandler {
}
