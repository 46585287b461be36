/*
 * Clears the handler's current drag whenever a drag-and-drop operation ends, whether or not the
 * drop succeeded.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndAdapter extends DragSourceAdapter {
    private final DragHandler owner;

    DragEndAdapter(final DragHandler handler) {
        owner = handler;
    }

    public void dragDropEnd(final DragSourceDropEvent dsde) {
        DragHandler.setCurrentDrag(owner, null);
    }
}
