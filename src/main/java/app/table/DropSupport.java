/*
 * Holds a drop router built with this support, the listener now receiving drag events, and one
 * flavor matcher each for file lists and strings, all reached by the package through static
 * accessors.
 */
package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Drop support of a component: its router passes each drag to the listener of a flavor on offer,
 * file lists and strings first.
 */
class DropSupport {
    /**
     * Fields initialize in textual order, so while the DropRouter constructor runs, firstMatcher
     * and secondMatcher are still null.
     */
    final DropRouter router = new DropRouter(this, null);
    private DropTargetListener activeListener;
    /**
     * The first matcher tests javaFileListFlavor and the second tests stringFlavor.
     */
    private final Matcher firstMatcher = new Matcher(getFirstFlavor());
    private final Matcher secondMatcher = new Matcher(getSecondFlavor());

    static DropTargetListener getActiveListener(DropSupport support) {
        return support.activeListener;
    }

    static void setActiveListener(DropSupport support, DropTargetListener listener) {
        support.activeListener = listener;
    }

    static Matcher getFirstMatcher(DropSupport support) {
        return support.firstMatcher;
    }

    static Matcher getSecondMatcher(DropSupport support) {
        return support.secondMatcher;
    }

    static DataFlavor getFirstFlavor() {
        return DataFlavor.javaFileListFlavor;
    }

    static DataFlavor getSecondFlavor() {
        return DataFlavor.stringFlavor;
    }

    /**
     * Matches a drag that offers its flavor.
     */
    static class Matcher {
        private final DataFlavor flavor;

        Matcher(DataFlavor flavor) {
            this.flavor = flavor;
        }

        boolean matches(DropTargetDragEvent e) {
            // True when the drag offers this flavor, whether or not it offers others too.
            return e.isDataFlavorSupported(flavor);
        }
    }
}
