/*
 * Declares what a canvas overlay supplies: painting onto graphics already in world coordinates,
 * and its bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something a canvas draws on top of its document.
 */
interface Drawable {
    void paint(Graphics2D g);

    Rectangle getBounds();
}
