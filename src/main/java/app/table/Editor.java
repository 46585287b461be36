package app.table;

/**
 * Edits a node view.
 */
public interface Editor {
}
