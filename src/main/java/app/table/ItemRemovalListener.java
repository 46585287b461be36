package app.table;

import app.graph.GraphEvent;
import app.graph.GraphListener;

class ItemRemovalListener implements GraphListener {
    private final ItemPanel panel;

    ItemRemovalListener(ItemPanel panel) {
        this.panel = panel;
    }

    public void onGraphEvent(GraphEvent e) {
        // Only edge removals from the graph shown by this panel's view trigger a refresh.
        if (e.getType() == GraphEvent.EDGE_REMOVED && e.getGraph().equals(ItemPanel.viewOf(panel).getGraph())) {
            ItemPanel.refresh(panel);
        }
    }
}
