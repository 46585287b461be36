/*
 * Extends a drawable with an overlay that callers paint after the drawable itself.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * A {@link Drawable} with an overlay painted after it.
 */
interface Paintable extends Drawable {
    void paintOverlay(Graphics2D g);
}
