/*
 * Gives read access to the current progress value of an animation.
 */
package app.anim;

/**
 * An animated value, from 0 at the start to 1 at the end.
 */
public interface ValueAnimation {
    double getValue();
}
