/*
 * Contract for a timed change to one target, which callers must drive in the order captureStart,
 * interpolate, dispose.
 */
package app.animation;

/**
 * Changes its target over its duration: captureStart is called once, then interpolate with values
 * from 0 to 1, then dispose.
 */
public interface Animation {
    Animatable getTarget();

    void captureStart();

    void interpolate(double value);

    long getDuration();

    void dispose();
}
