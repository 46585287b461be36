/*
 * A timed action that moves a sprite from one point to another. On each step it updates the
 * animation driver, then offsets the sprite by interpolating each axis with its own animated
 * value. stop takes the sprite off the canvas and out of the paint registry.
 */
package app.table;

import app.anim.AnimationDriver;
import app.anim.PointValue;
import app.anim.ValueAnimation;

/**
 * Shows a painted item as a sprite on a canvas while it runs, and moves the sprite from the first
 * point to the second by the x and y values. Subclasses make the sprite and add it to the canvas
 * in start; stop removes it.
 */
class ShapeTransition extends TimedAction {
    final Paintable painted;
    final Document document;
    final PaintRegistry registry;
    final Canvas canvas;
    Sprite sprite;
    private final ValueAnimation xValue;
    private final ValueAnimation yValue;
    private final PointValue from;
    private final PointValue to;
    private final AnimationDriver driver;

    ShapeTransition(Paintable painted, Document document, ValueAnimation xValue, ValueAnimation yValue, PointValue from, PointValue to, AnimationDriver driver, Restorable callback, long startTime, PaintRegistry registry, Canvas canvas) {
        // Passes the restore callback and the start time on to the timed action.
        super(callback, startTime);
        this.painted = painted;
        this.document = document;
        this.xValue = xValue;
        this.yValue = yValue;
        this.from = from;
        this.to = to;
        this.driver = driver;
        this.registry = registry;
        this.canvas = canvas;
    }

    void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

    public void step(double t) {
        // The driver runs first, so the x and y values read below are already current for t.
        driver.update(t);
        // Before a sprite is set, steps only update the driver.
        if (sprite != null) {
            // Interpolates each axis separately. With from (0, 0), to (100, 50), an x value of 0.5
            // and a y value of 0.2, the offset is (50, 10).
            sprite.setOffset(from.getSavedX() + (to.getSavedX() - from.getSavedX()) * xValue.getValue(),
                    from.getSavedY() + (to.getSavedY() - from.getSavedY()) * yValue.getValue());
        }
    }

    public void stop() {
        // Does the timed action's own stopping first, then takes down the sprite.
        super.stop();
        if (sprite != null) {
            canvas.removeDrawable(sprite);
            // A null registry is allowed; the sprite is then only taken off the canvas.
            if (registry != null) {
                registry.unregister(sprite);
            }
            // Cleared so a second stop does nothing and later steps leave the removed sprite
            // alone.
            sprite = null;
        }
    }
}
