/*
 * Exposes a stored x and y pair through two separate getters.
 */
package app.anim;

/**
 * A point kept for an animation.
 */
public interface PointValue {
    double getSavedX();

    double getSavedY();
}
