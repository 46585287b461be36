package app.table;

/**
 * Handles an edge's user data. A handler type of a {@link LayoutProfile}.
 */
public interface UserDataHandler {
}
