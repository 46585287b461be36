/*
 * A drawable that paints an item and its overlay shifted by an offset, reporting the item's bounds
 * shifted by that offset rounded to whole pixels.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Draws a paintable item, with its overlay, moved by an offset.
 */
class Sprite implements Drawable {
    private final Paintable content;
    /**
     * Both offsets start at 0, so a new sprite draws its content in place.
     */
    private double offsetX;
    private double offsetY;

    Sprite(Paintable content) {
        this.content = content;
    }

    static Paintable contentOf(Sprite sprite) {
        return sprite.content;
    }

    void setOffset(double dx, double dy) {
        offsetX = dx;
        offsetY = dy;
    }

    public void paint(Graphics2D g) {
        // Shifts the graphics only for the content and shifts back afterwards, so whatever is
        // painted next is not offset.
        g.translate(offsetX, offsetY);
        content.paint(g);
        content.paintOverlay(g);
        // Undoing by the negated offset only gives back the exact transform when nothing has
        // changed it in between.
        g.translate(-offsetX, -offsetY);
    }

    public Rectangle getBounds() {
        // Copies the content's bounds so that translating them leaves the content's rectangle
        // untouched.
        final Rectangle bounds = new Rectangle(content.getBounds());
        // Rounds each offset to the nearest integer: offsets of (2.5, -2.5) move the bounds by (3,
        // -2).
        bounds.translate((int) Math.round(offsetX), (int) Math.round(offsetY));
        return bounds;
    }
}
