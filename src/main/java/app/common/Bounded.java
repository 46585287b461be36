package app.common;

/**
 * Marks something that has bounds.
 */
public interface Bounded {
}
