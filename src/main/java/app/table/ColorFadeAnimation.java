/*
 * Fades a ColoredItem in by rewriting the alpha of its color on each step, as a TimedAction. start
 * records the item's current color and visibility, registers the item with the optional
 * PaintRegistry and then calls TimedAction.start. TimedAction calls the onStart hook only when
 * there is no callback, and onStart makes the item visible at alpha 0. step drives the animation
 * and applies its value as alpha. stop unregisters the item and lets onStop restore the recorded
 * color and visibility.
 */
package app.table;

import app.anim.AnimationDriver;
import app.anim.ValueAnimation;
import java.awt.Color;

final class ColorFadeAnimation extends TimedAction {
    private final ColoredItem target;
    private final ValueAnimation alpha;
    private final AnimationDriver driver;
    private final PaintRegistry registry;
    private Color startColor;
    private boolean startVisible;

    public ColorFadeAnimation(final ColoredItem item, final ValueAnimation alphaValue, final AnimationDriver driver, final Restorable callback, final long startTime, final PaintRegistry registry) {
        super(callback, startTime);
        this.target = item;
        this.alpha = alphaValue;
        this.driver = driver;
        this.registry = registry;
        this.startColor = item.getColor();
        this.startVisible = item.isVisible();
    }

    @Override
    public void start() {
        // The color is recaptured here, before super.start, because onStart replaces it with a
        // transparent one; reading it afterwards would lose the original RGB.
        this.startColor = this.target.getColor();
        this.startVisible = this.target.isVisible();
        if (this.registry != null) {
            this.registry.register(this.target); 
        }
        super.start();
    }

    public void step(final double t) {
        this.driver.update(t);
        // Alpha is 255 times the animated value, truncated, so 0.5 gives 127. The value must stay
        // within 0 to 1, because java.awt.Color rejects components outside 0 to 255.
        this.target.setColor(new Color(startColor.getRed(), startColor.getGreen(), startColor.getBlue(), (int)(255.0 * alpha.getValue())));
    }
    
    @Override
    public void stop() {
        if (this.registry != null) {
            this.registry.unregister(this.target); 
        }
        super.stop();
    }

    @Override
    void onStart() {
        this.target.setColor(new Color(startColor.getRed(), startColor.getGreen(), startColor.getBlue(), 0));
        this.target.setVisible(true);
    }

    @Override
    void onStop() {
        this.target.setColor(startColor);
        this.target.setVisible(startVisible);
    }
}
