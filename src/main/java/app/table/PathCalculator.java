package app.table;

/**
 * Computes an edge's path: the {@link EdgePathStrategy} under the name a {@link LayoutProfile}
 * uses. Every profile has one.
 */
public interface PathCalculator extends EdgePathStrategy {
}
