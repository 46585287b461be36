/*
 * Gives the node actions their own names for CanvasAction members. Each method returns the
 * inherited call under the other name, and adds no behaviour of its own.
 */
package app.table;

import java.awt.event.ActionEvent;
import app.table.groups.HierarchyManager;

/**
 * A {@link CanvasAction} under the names the node actions use: canvasFor is getCanvas, the group
 * factory is the hierarchy manager, and selectable is select-result.
 */
public abstract class NodeAction extends CanvasAction {

    protected NodeAction(String name, Canvas canvas) {
        super(name, canvas);
    }

    protected Canvas canvasFor(ActionEvent event) {
        return getCanvas(event);
    }

    protected HierarchyManager groupFactory(Document document) {
        return getHierarchyManager(document);
    }

    public boolean isSelectable() {
        return isSelectResult();
    }
}
