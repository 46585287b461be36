package app.table;

/**
 * Places an edge's labels. A handler type of a {@link LayoutProfile}.
 */
public interface LabelHandler {
}
