package app.table;

/**
 * The kind of a {@link Handle} to create.
 */
public interface HandleType {
}
