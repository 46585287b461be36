/*
 * Routes drag-and-drop events to listeners registered per DataFlavor. On dragEnter, when the
 * owning DropSupport has no active listener, findListener picks one and stores it on the owner.
 * dragOver, dropActionChanged, dragExit and drop then forward to that stored listener. dragExit
 * and a handled drop clear it, so the next drag makes a fresh choice. Without an active listener,
 * the drag is rejected or the drop is completed as failed.
 */
package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.HashMap;
import java.util.Map;

final class DropRouter implements DropTargetListener {
    /**
     * Raw map from DataFlavor to DropTargetListener holding one listener per flavor; a second
     * register call for the same flavor replaces the first.
     */
    private final Map flavorListeners;
    private final DropSupport owner;

    private DropRouter(final DropSupport support) {
        this.owner = support;
        flavorListeners = new HashMap();
    }

    public void register(final DataFlavor flavor, final DropTargetListener listener) {
        // A null listener unregisters the flavor instead of storing null.
        if (listener != null) {
            flavorListeners.put(flavor, listener);
        } else {
            flavorListeners.remove(flavor);
        }
    }

    public void clear() {
        flavorListeners.clear();
    }

    public void dragEnter(final DropTargetDragEvent e) {
        // A new lookup happens only when no listener is active; exit and drop clear it.
        if (DropSupport.getActiveListener(owner) == null) {
            DropSupport.setActiveListener(owner, findListener(e));
        }
        if (DropSupport.getActiveListener(owner) != null) {
            DropSupport.getActiveListener(owner).dragEnter(e);
        } else {
            e.rejectDrag();
        }
    }

    public void dragExit(final DropTargetEvent dte) {
        if (DropSupport.getActiveListener(owner) != null) {
            DropSupport.getActiveListener(owner).dragExit(dte);
            DropSupport.setActiveListener(owner, null);
        }
    }

    public void dragOver(final DropTargetDragEvent dtde) {
        if (DropSupport.getActiveListener(owner) != null) {
            DropSupport.getActiveListener(owner).dragOver(dtde);
        }
    }

    public void drop(final DropTargetDropEvent dtde) {
        if (DropSupport.getActiveListener(owner) != null) {
            DropSupport.getActiveListener(owner).drop(dtde);
            // A handled drop clears the active listener, as dragExit does.
            DropSupport.setActiveListener(owner, null);
        } else {
            // Completes the drop as failed, since no listener was chosen for this drag.
            dtde.dropComplete(false);
        }
    }

    public void dropActionChanged(final DropTargetDragEvent e) {
        if (DropSupport.getActiveListener(owner) != null) {
            DropSupport.getActiveListener(owner).dropActionChanged(e);
        } else {
            e.rejectDrag();
        }
    }

    /**
     * Tries the owner's first matcher and its flavor, then the second matcher and its flavor, then
     * each flavor the drag currently offers, in order. A matcher that fires but has no registered
     * listener falls through to the next step. Returns null when nothing matches, which makes
     * dragEnter reject the drag.
     */
    private DropTargetListener findListener(final DropTargetDragEvent e) {

        if (DropSupport.getFirstMatcher(owner).matches(e)) {
            final DropTargetListener result = findListenerFor(DropSupport.getFirstFlavor());
            if (result != null) {
                return result;
            }
        }

        if (DropSupport.getSecondMatcher(owner).matches(e)) {
            final DropTargetListener result = findListenerFor(DropSupport.getSecondFlavor());
            if (result != null) {
                return result;
            }
        }

        final DataFlavor[] currentFlavors = e.getCurrentDataFlavors();
        for (int i = 0; i < currentFlavors.length; i ++) {
            final DropTargetListener result = findListenerFor(currentFlavors[i]);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    private DropTargetListener findListenerFor(final DataFlavor flavor) {
        return (DropTargetListener)flavorListeners.get(flavor);
    }
    
    DropRouter(DropSupport support, DropAccessToken token) {
            this(support);
    }
}
