package app.table;

/**
 * A helper that works on a selection.
 */
public interface SelectionSupport {
}
