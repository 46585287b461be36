package app.table;

import app.graph.GraphEvent;
import app.graph.GraphListener;

class ItemRemovalListener implements GraphListener {
    private final ItemPanel outer;

    ItemRemovalListener(ItemPanel owner0) {
        outer = owner0;
    }

    public void onGraphEvent(GraphEvent e) {
        // Only events of type 5 on the graph shown by this panel's view trigger a refresh.
        if (e.getType() == 5 && e.getGraph().equals(ItemPanel.viewOf(outer).getGraph())) {
            ItemPanel.refresh(outer);
        }
    }
}
