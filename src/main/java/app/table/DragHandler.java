/*
 * Records the current drag gesture through a static setter; passing null clears it.
 */
package app.table;

import java.awt.dnd.DragGestureEvent;

/**
 * Starts drags; it keeps the gesture of the drag under way until the drag ends.
 */
class DragHandler {
    DragGestureEvent currentDrag;

    static void setCurrentDrag(DragHandler handler, DragGestureEvent drag) {
        handler.currentDrag = drag;
    }
}
