/*
 * Holds the anchor positions a moved bend may snap to and the radius used to pick among them.
 */
package app.table;

import app.geometry.Position;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the anchor positions a bend can snap to, and the distance within which it snaps.
 */
class AnchorEditor {
    final List anchors = new ArrayList();
    final double snapRadius;

    AnchorEditor(double snapRadius) {
        this.snapRadius = snapRadius;
    }

    static List getAnchors(AnchorEditor editor) {
        return editor.anchors;
    }

    /**
     * The anchor nearest to (x, y) within the editor's snap radius, or null.
     */
    static Position findAnchor(AnchorEditor editor, double x, double y, List anchors) {
        Position best = null;
        // Starting at the radius means only anchors within it can win, and each hit narrows the
        // search. With radius 5, point (0, 0) and an anchor at (3, 4), distance 5 still counts
        // because of <=. Among equally near anchors, the later one in the list wins.
        double bestDistance = editor.snapRadius;
        for (int i = 0; i < anchors.size(); i++) {
            final Position p = (Position) anchors.get(i);
            final double d = Math.hypot(p.x - x, p.y - y);
            if (d <= bestDistance) {
                best = p;
                bestDistance = d;
            }
        }
        return best;
    }
}
