/*
 * Animates a Paintable through a snapshot image that each step redraws through a pair of filters
 * from FadeMasks.STEPS, either forward or reversed. start renders the item into the image with 20
 * pixels of padding on each side. It then wraps a matching ImageArea in a sprite on the canvas and
 * registers that sprite before ShapeTransition's own start. step maps time onto the table and
 * writes the filtered snapshot into the sprite's image, and stop drops the snapshot.
 */
package app.table;

import app.anim.AnimationDriver;
import app.anim.ValueAnimation;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

final class ReversibleFadeIn extends ShapeTransition {
    private final boolean reversed;
    private BufferedImage image;
    ReversibleFadeIn(final Paintable painted, final Document canvasDocument, final ValueAnimation value, final AnimationDriver driver, final boolean isReversed, final Restorable callback, final long startTime, final PaintRegistry registry, final Canvas canvas) {
        super(painted, canvasDocument, value, ValueCurves.DEFAULT, PointValues.START, PointValues.END, driver, callback, startTime, registry, canvas);
        this.reversed = isReversed;
    }

    @Override
    public void start() {
        Rectangle bounds = new Rectangle(this.painted.getBounds());
        bounds.grow(20, 20);
        this.image = ImageOps.renderImage(this.painted, bounds, this.document);
        ImageArea area = ImageOps.createArea(this.painted, bounds);
        sprite = new Sprite(area);
        setSprite(sprite);
        canvas.addDrawable(sprite);

        if (registry != null) {
            registry.register(sprite);
        }
        super.start();
    }

    @Override
    public void step(final double t) {
        super.step(t);
        // Time t from 0 to 1 maps to an index rounded to the nearest step. With 11 steps, t = 0.34
        // gives index 3, or 7 when reversed. A t outside 0 to 1 would index past the table.
        int pos = (int)Math.rint(t * (FadeMasks.STEPS.length - 1));
        if (this.reversed) {
            pos = FadeMasks.STEPS.length - 1 - pos;
        }
        ImageOps.applyFilter(FadeMasks.STEPS[pos][1], ImageOps.applyFilter(FadeMasks.STEPS[pos][0], this.image, null), ImageArea.imageOf((ImageArea)Sprite.contentOf(sprite)));
    }

    @Override
    public void stop() {
        super.stop();
        this.image = null;
    }
}
