/*
 * Gives a group the closed-or-open state of a folder view on top of an ordinary graph view. Copies
 * made through the copy constructor or createCopy keep that flag.
 */
package app.table.groups;

import app.table.GraphView;

/**
 * The view a group shows as a folder, open or closed.
 */
public class FolderView extends GraphView {
    private boolean closed;

    public FolderView() {
    }

    public FolderView(GraphView source) {
        super(source);
        // Only a FolderView carries the flag, so copying any other view yields an open folder.
        if (source instanceof FolderView) {
            closed = ((FolderView) source).closed;
        }
    }

    /**
     * Copies the view passed in, not this one; callers pass the view itself, as in
     * view.createCopy(view).
     */
    public GraphView createCopy(GraphView view) {
        return new FolderView(view);
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
