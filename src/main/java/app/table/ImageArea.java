/*
 * Holds an image and the box it belongs to. Painting draws the image at its natural size, with its
 * top-left corner at the box's corner, and adds no overlay.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * An image drawn into a box.
 */
class ImageArea implements Paintable {
    private final BufferedImage image;
    private final Rectangle box;

    ImageArea(BufferedImage image, Rectangle box) {
        this.image = image;
        this.box = box;
    }

    static BufferedImage imageOf(ImageArea area) {
        return area.image;
    }

    public void paint(Graphics2D g) {
        g.drawImage(image, box.x, box.y, null);
    }

    public void paintOverlay(Graphics2D g) {
    }

    public Rectangle getBounds() {
        // A new rectangle is returned, so a caller that moves or resizes the result leaves this
        // area's box unchanged.
        return new Rectangle(box);
    }
}
