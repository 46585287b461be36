/*
 * Stores one document listener through static accessors, and offers Swing helpers to ask whether
 * the viewer is on screen and to refresh it.
 */
package app.table;

import javax.swing.JComponent;

/**
 * A component showing a document; it keeps the listener it added to its document.
 */
class DocumentViewer extends JComponent {
    private DocumentListener documentListener;

    static DocumentListener getDocumentListener(DocumentViewer viewer) {
        return viewer.documentListener;
    }

    static void setDocumentListener(DocumentViewer viewer, DocumentListener listener) {
        viewer.documentListener = listener;
    }

    /**
     * True while the viewer is on screen.
     */
    boolean isActive() {
        // isShowing is true only when the component is visible inside a showing container, not
        // merely added to one.
        return isShowing();
    }

    void refresh() {
        revalidate();
        repaint();
    }
}
