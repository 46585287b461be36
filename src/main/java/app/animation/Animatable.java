package app.animation;

/**
 * Something an {@link Animation} can change.
 */
public interface Animatable {
}
