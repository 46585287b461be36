/*
 * Receives progress values while an animation runs, then a final value when it ends.
 */
package app.anim;

/**
 * Told of the progress of an animation and of its end.
 */
public interface ProgressListener {
    void onUpdate(double value);

    void onEnd(double value);
}
