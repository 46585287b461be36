package app.table;

/**
 * A handle by which a {@link Host} is edited.
 */
public interface Handle {
}
