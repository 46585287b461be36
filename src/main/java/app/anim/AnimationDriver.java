/*
 * Lets an animation push its current progress value into whatever it drives.
 */
package app.anim;

/**
 * Moves the values it drives to the given point of an animation, from 0 (start) to 1 (end).
 */
public interface AnimationDriver {
    void update(double t);
}
