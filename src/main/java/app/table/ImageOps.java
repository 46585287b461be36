/*
 * Static helpers that paint an item and its overlay into a transparent ARGB image covering a box,
 * create an empty transparent image area over a box, and run an image filter.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Images of paintable items.
 */
final class ImageOps {
    private ImageOps() {
    }

    /**
     * The item with its overlay, painted into a transparent image of the box, with the rendering
     * hints of the document's canvas.
     */
    static BufferedImage renderImage(Paintable painted, Rectangle box, Document document) {
        // The image is exactly the size of the box and starts fully transparent. A zero or
        // negative width or height makes the BufferedImage constructor throw.
        final BufferedImage image = new BufferedImage(box.width, box.height, BufferedImage.TYPE_INT_ARGB);
        final Graphics2D g = image.createGraphics();
        // Without a document, or a document without a canvas, the default rendering hints are
        // used.
        if (document != null && document.getCanvas() != null) {
            g.addRenderingHints(document.getCanvas().getRenderingHints());
        }
        // Shifts by the box origin so the box corner lands on pixel (0, 0). With a box at (10,
        // 20), an item point at (15, 25) is drawn at (5, 5).
        g.translate(-box.x, -box.y);
        painted.paint(g);
        // The overlay comes after the item, so it is drawn on top of it.
        painted.paintOverlay(g);
        // Releases the graphics context; the image stays usable.
        g.dispose();
        return image;
    }

    /**
     * A transparent area over the box, for the images of the painted item.
     */
    static ImageArea createArea(Paintable painted, Rectangle box) {
        // The image matches the box size and is fully transparent. The box is copied, so later
        // changes to the caller's rectangle do not move the area.
        return new ImageArea(new BufferedImage(box.width, box.height, BufferedImage.TYPE_INT_ARGB), new Rectangle(box));
    }

    /**
     * Filters src into dst, or into a new image when dst is null, and returns the result.
     */
    static BufferedImage applyFilter(BufferedImageOp mask, BufferedImage src, BufferedImage dst) {
        return mask.filter(src, dst);
    }
}
