/*
 * Resolves the canvas an action works on per event, so one action object can serve several
 * canvases, and offers empty hooks that subclasses override around grouping.
 */
package app.table;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import app.graph.Node;
import app.table.groups.HierarchyManager;

/**
 * A Swing action on a canvas: the canvas that is the source of the event, or else the one given.
 * It works with the hierarchy manager of the canvas's document, and selects its result when
 * select-result is on (the default).
 */
public abstract class CanvasAction extends AbstractAction {
    private final Canvas canvas;
    private boolean selectResult = true;

    protected CanvasAction(String name, Canvas canvas) {
        super(name);
        this.canvas = canvas;
    }

    protected Canvas getCanvas(ActionEvent event) {
        // A null event, or a source that is not a Canvas, falls back to the canvas given at
        // construction, which may itself be null.
        if (event != null && event.getSource() instanceof Canvas) {
            return (Canvas) event.getSource();
        }
        return canvas;
    }

    /**
     * The document's hierarchy manager, null when it has none.
     */
    protected HierarchyManager getHierarchyManager(Document document) {
        return document == null ? null : document.getHierarchy();
    }

    public boolean isSelectResult() {
        return selectResult;
    }

    public void setSelectResult(boolean selectResult) {
        this.selectResult = selectResult;
    }

    /**
     * Called after a group is made, before it is filled and closed.
     */
    protected void prepareGroup(Node group, Document document) {
    }

    /**
     * Called when the group is complete.
     */
    protected void finishGroup(Node group, Document document) {
    }
}
