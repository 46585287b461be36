/*
 * Gives indexed access to the labelled sub-views of a grouped node view.
 */
package app.table;

/**
 * A node view with several labelled views, reached by index; {@link MultiView} is the one kind.
 */
public interface GroupNode {

    GraphView labelAt(int index);
}
