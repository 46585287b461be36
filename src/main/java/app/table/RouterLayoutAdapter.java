/*
 * Runs an EdgeRouter as a Layouter over a graph that carries a membership map. It installs a
 * selection filter built on that map, runs the router, and removes the filter again. It then
 * reverses every edge the map marks. canLayout accepts any graph.
 */
package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.ElementMap;
import app.layout.LayoutGraph;
import app.layout.LayoutUtil;
import app.layout.Layouter;
import app.layout.routing.base.EdgeRouter;

class RouterLayoutAdapter implements Layouter {

    private final EdgeRouter router;

    RouterLayoutAdapter(final EdgeRouter delegate) {
        router = delegate;
    }

    public boolean canLayout(final LayoutGraph graph) {
        return true;
    }

    public void doLayout(final LayoutGraph graph) {
        final ElementMap membershipMap = graph.getData(RoutingData.MEMBERSHIP_KEY);
        graph.addData(RoutingData.SELECTION_KEY, new MembershipFilter(this, membershipMap));

        router.doLayout(graph);

        // Removing the filter right after routing keeps it from reaching anything that later reads
        // SELECTION_KEY on this graph.
        graph.removeData(RoutingData.SELECTION_KEY);

        // Reversal comes after routing, so the router works on the edges in their original
        // direction.
        for (final EdgeCursor ec = graph.edges(); ec.hasCurrent(); ec.next()) {
            final Edge edge = ec.current();

            if (membershipMap.get(edge) == RoutingData.MARKED) {
                LayoutUtil.reverseEdge(graph, edge);
            }
        }

    }

}
