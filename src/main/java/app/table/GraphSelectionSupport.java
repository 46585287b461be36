/*
 * Implements SelectionSupport for a GraphSelection and declares no members of its own.
 */
package app.table;

/**
 * The {@link SelectionSupport} of a {@link GraphSelection}.
 */
public class GraphSelectionSupport implements SelectionSupport {

    public GraphSelectionSupport(GraphSelection selection) {
    }
}
