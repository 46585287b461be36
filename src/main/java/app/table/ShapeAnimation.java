/*
 * Moves a Paintable by animating a sprite that draws it directly. The first constructor unpacks a
 * TransitionSpec into x and y values and start and end points, and also passes the spec itself as
 * the driver. start puts the sprite on the canvas and in the optional registry before
 * ShapeTransition's own start.
 */
package app.table;

import app.anim.AnimationDriver;
import app.anim.PointValue;
import app.anim.ValueAnimation;

class ShapeAnimation extends ShapeTransition {
    ShapeAnimation(Paintable painted, Document document, TransitionSpec spec,
            Restorable callback, long startTime, PaintRegistry registry, Canvas canvas) {
        this(painted, document, TransitionSpec.xValueOf(spec),
                TransitionSpec.yValueOf(spec), TransitionSpec.firstPointOf(spec),
                TransitionSpec.secondPointOf(spec), spec,
                callback, startTime,
                registry, canvas);
    }

    ShapeAnimation(Paintable painted, Document document, ValueAnimation xValue,
            ValueAnimation yValue, PointValue from, PointValue to, AnimationDriver driver,
            Restorable callback, long startTime, PaintRegistry registry, Canvas canvas) {
        super(painted, document,
                xValue, yValue, from, to, driver,
                callback, startTime, registry, canvas);
    }

    public void start() {
        // Unlike ReversibleFadeIn, no snapshot image is taken; the sprite wraps the live
        // Paintable.
        this.sprite = new Sprite(painted);
        setSprite(sprite);
        canvas.addDrawable(this.sprite);
        if (registry != null) {
            registry.register(sprite);
        }
        super.start();
    }
}
