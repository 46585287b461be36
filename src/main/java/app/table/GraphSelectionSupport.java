package app.table;

/**
 * The {@link SelectionSupport} of a {@link GraphSelection}.
 */
public class GraphSelectionSupport implements SelectionSupport {

    final GraphSelection selection;

    public GraphSelectionSupport(GraphSelection selection) {
        this.selection = selection;
    }
}
