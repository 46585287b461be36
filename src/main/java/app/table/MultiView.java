/*
 * Shows one of several views of the same node, delegating label text and painting to the current
 * view. Binding is passed on to every inner view. Copying deep-copies the inner views and points
 * current at the copy that matches the source's current view.
 */
package app.table;

/**
 * The view of a group node: several views of the one node, of which the current one is shown at
 * this view's bounds. A group has its open view at index 0 and its folder view at index 1.
 */
public class MultiView extends GraphView implements GroupNode {
    /**
     * Index 0 is the open view and index 1 is the folder view when built from two views. The copy
     * constructor keeps the source's length.
     */
    private final GraphView[] views;
    private GraphView current;

    public MultiView(GraphView open, GraphView folder) {
        views = new GraphView[] {open, folder};
        current = open;
    }

    /**
     * A copy of the source with copies of its views and the same current index.
     */
    public MultiView(MultiView source) {
        // Copies the base view state before the inner views are copied.
        super(source);
        views = new GraphView[source.views.length];
        for (int i = 0; i < views.length; i++) {
            // Each inner view copies itself, so a nested MultiView becomes a new MultiView rather
            // than a plain view.
            views[i] = source.views[i].createCopy(source.views[i]);
            // Compares by identity. If the source's current view is not one of its views, current
            // stays null in the copy.
            if (source.views[i] == source.current) {
                current = views[i];
            }
        }
    }

    public GraphView createCopy(GraphView view) {
        // A MultiView argument gets the deep-copy constructor; anything else is copied by
        // GraphView.
        return view instanceof MultiView ? new MultiView((MultiView) view) : super.createCopy(view);
    }

    void bind(Document document, app.graph.Node node) {
        super.bind(document, node);
        // Every inner view is bound to the same document and node, including views not currently
        // shown.
        for (int i = 0; i < views.length; i++) {
            views[i].bind(document, node);
        }
    }

    public GraphView viewAt(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return views[index];
    }

    public GraphView labelAt(int index) {
        return viewAt(index);
    }

    public GraphView getCurrentView() {
        return current;
    }

    public void setCurrentView(GraphView view) {
        // The view is not checked against the array, so any view can be made current.
        current = view;
    }

    public String getLabelText() {
        return current.getLabelText();
    }

    public void setLabelText(String text) {
        current.setLabelText(text);
    }

    public void paint(java.awt.Graphics2D graphics) {
        // Pushes this view's frame and visibility onto the current view just before painting, so
        // it is drawn where this view sits. Views that are not current are not updated.
        current.setFrame(getX(), getY(), getWidth(), getHeight());
        current.setVisible(isVisible());
        current.paint(graphics);
    }
}
