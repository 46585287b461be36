/*
 * Holds a constant animated value that other classes share.
 */
package app.table;

import app.anim.ValueAnimation;

/**
 * Fixed animated values.
 */
final class ValueCurves {
    /**
     * Stays at 0, so a shape keeps the coordinate of its first point on that axis.
     */
    static final ValueAnimation DEFAULT = new ValueAnimation() {
        public double getValue() {
            return 0;
        }
    };

    private ValueCurves() {
    }
}
