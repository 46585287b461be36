/*
 * Adapts a PaintTarget to Paintable. It paints the target with aliased painting forced on, reports
 * the target's bounds through one reused Rectangle, and draws nothing in the overlay pass.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

final class ComponentPainter implements Paintable {

    private final PaintTarget view;
    private final Rectangle boundsBuffer;

    ComponentPainter(final PaintTarget target) {
        view = target;
        boundsBuffer = new Rectangle();
    }

    public void paintOverlay(final Graphics2D g) {
    }

    public void paint(final Graphics2D g) {
        final boolean aliasedPainting = view.isAliasedPainting();

        // The previous setting is saved and restored after painting, so the view's own aliasing
        // choice is unchanged once this pass ends.
        view.setAliasedPainting(true);

        view.paint(g);

        view.setAliasedPainting(aliasedPainting);
    }

    public Rectangle getBounds() {
        // The same Rectangle is reset and returned on every call, so a caller that keeps it sees
        // it change on the next call.
        boundsBuffer.width = -1;
        boundsBuffer.height = -1;
        view.addBoundsTo(boundsBuffer);

        return boundsBuffer;
    }

}
