/*
 * Reacts to property changes on a DocumentViewer. When the old value is a Document and a document
 * listener is stored, it unhooks that listener from the old document and clears it. It then
 * refreshes the viewer if the viewer is active.
 */
package app.table;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DocumentChangeListener implements PropertyChangeListener {
    private final DocumentViewer owner;

    DocumentChangeListener(final DocumentViewer viewer) {
        owner = viewer;
    }

    public void propertyChange(final PropertyChangeEvent evt) {
        // detach the stored listener from the document that is being replaced
        if (DocumentViewer.getDocumentListener(owner) != null && evt.getOldValue() instanceof Document) {
            ((Document) evt.getOldValue()).removeListener(DocumentViewer.getDocumentListener(owner));
            // Clearing the stored listener means a later change finds null and skips the removal
            // step.
            DocumentViewer.setDocumentListener(owner, null);
        }

        // The refresh happens for any property change while the viewer is active, even when no old
        // Document was present.
        if (owner.isActive()) {
            owner.refresh();
        }
    }
}
