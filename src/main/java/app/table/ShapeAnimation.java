package app.table;

import app.anim.AnimationDriver;
import app.anim.PointValue;
import app.anim.ValueAnimation;

class ShapeAnimation extends ShapeTransition {
    ShapeAnimation(Paintable aPainted, Document aDocument, TransitionSpec aBuilder,
            Restorable aSequence, long aBegin, PaintRegistry aLockable, Canvas aReference) {
        // Unpacks the spec into its x and y values and two points, and also passes the spec itself
        // as the driver.
        this(aPainted, aDocument, TransitionSpec.xValueOf(aBuilder),
                TransitionSpec.yValueOf(aBuilder), TransitionSpec.firstPointOf(aBuilder),
                TransitionSpec.secondPointOf(aBuilder), aBuilder,
                aSequence, aBegin,
                aLockable, aReference);
    }

    ShapeAnimation(Paintable aPainted, Document aDocument, ValueAnimation anX,
            ValueAnimation aY, PointValue anX2, PointValue aY2, AnimationDriver aBuilder,
            Restorable aSequence, long aBegin, PaintRegistry aLockable, Canvas aReference) {
        super(aPainted, aDocument,
                anX, aY, anX2, aY2, aBuilder,
                aSequence, aBegin, aLockable, aReference);
    }

    public void start() {
           // The sprite wraps the painted item directly. It is added and registered before
           // super.start runs the callback or onStart.
           this.sprite = new Sprite(painted);
        setSprite(sprite);
      canvas.addDrawable(this.sprite);
        if (registry != null) {
            registry.register(sprite);
        }
        super.start();
    }
}
