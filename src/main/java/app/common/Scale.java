/*
 * Reports separate horizontal and vertical scale factors.
 */
package app.common;

/**
 * A scale along each axis.
 */
public interface Scale {
    double getScaleX();

    double getScaleY();
}
