package app.table;

/**
 * Writes and reads an edge's state. A handler type of a {@link LayoutProfile}.
 */
public interface SerializationHandler {
}
