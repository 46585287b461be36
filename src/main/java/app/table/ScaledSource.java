/*
 * Scale that reports the wrapped source's X and Y factors unchanged, since each value is only
 * divided by 1.0.
 */
package app.table;

import app.common.Scale;

class ScaledSource implements Scale {

    private final Scale scale;
    private final ScaleCanvas owner;

    ScaledSource(final ScaleCanvas canvas, final Scale src) {
        owner = canvas;
        scale = src;
    }

    public double getScaleX() {
        return scale.getScaleX() / 1.0;
    }

    public double getScaleY() {
        return scale.getScaleY() / 1.0;
    }
}
