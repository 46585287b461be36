/*
 * Adapts a Painter to the Drawable interface, painting with fixed arguments and reporting a fixed
 * 100 by 100 box at the origin.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class DrawableWrapper implements Drawable {
    private final Painter drawer;

    DrawableWrapper(final Painter painter) {
        this.drawer = painter;
    }

    public void paint(final Graphics2D g) {
        drawer.paint(g, 0.0, 0.0, 1.0, 0.0);
    }

    public Rectangle getBounds() {
        return new Rectangle(0, 0, 100, 100);
    }
}
