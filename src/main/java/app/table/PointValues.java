/*
 * Holds two constant points for shape animations. Both are at the origin, so a transition between
 * them never moves the shape.
 */
package app.table;

import app.anim.PointValue;

/**
 * Fixed points of a shape animation. Both are the origin: a shape moved from START to END keeps
 * its place.
 */
final class PointValues {
    static final PointValue START = new PointValue() {
        public double getSavedX() {
            return 0;
        }

        public double getSavedY() {
            return 0;
        }
    };

    /**
     * The same instance as START, so it compares equal to START by identity.
     */
    static final PointValue END = START;

    private PointValues() {
    }
}
