/*
 * Checks GraphSelection for nodes and for edges: what it accepts, what it refuses or ignores, and
 * how it follows removals from its Document until it is detached. The node selection ignores edges
 * and the edge selection ignores nodes, but each refuses elements of the wrong kind that belong to
 * another graph.
 */
package app.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import java.util.Iterator;
import org.junit.Test;

public class GraphSelectionTest {

    /** Nodes. */
    @Test
    public void nodeSelection() {
        Document graph = new Document();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge e = graph.createEdge(a, b);
        GraphSelection nodes = graph.getNodeSelection();
        nodes.addNode(a);
        nodes.addNode(b);
        nodes.setSingleSelection(true);
        // In single selection, adding a again leaves a alone and drops b.
        nodes.addNode(a);
        assertTrue(nodes.containsNode(a));
        assertFalse(nodes.containsNode(b));
        refused(nodes, null);
        // A node of another graph is refused like null.
        refused(nodes, new Graph().createNode());
        nodes.addEdge(e);
        // The node selection ignores edges silently, even null.
        nodes.addEdge(null);
        assertFalse(nodes.containsEdge(e));
        assertFalse(nodes.edgeIterator().hasNext());
        Iterator it = nodes.nodeIterator();
        it.next();
        try {
            // The iterator cannot remove; changes go through the selection.
            it.remove();
            fail();
        } catch (UnsupportedOperationException expected) {
        }

        graph.removeNode(a);
        // Removing a node from the graph drops it from the selection.
        assertFalse(nodes.containsNode(a));
        nodes.detach();
        nodes.addNode(b);
        graph.removeNode(b);
        // After detach the selection no longer follows the graph, so the removed b stays selected.
        assertTrue(nodes.containsNode(b));
    }

    /** Edges: removing a node drops its edges from the selection. */
    @Test
    public void edgeSelection() {
        Document graph = new Document();
        Node a = graph.createNode();
        Node b = graph.createNode();
        Edge e = graph.createEdge(a, b);
        Edge f = graph.createEdge(b, a);
        GraphSelection edges = graph.getEdgeSelection();
        edges.addEdge(e);
        edges.addEdge(f);
        edges.addNode(a);
        // The edge selection ignores nodes without an exception.
        assertFalse(edges.containsNode(a));
        Graph other = new Graph();
        try {
            // An edge of another graph is refused with an exception.
            edges.addEdge(other.createEdge(other.createNode(), other.createNode()));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        graph.removeEdge(f);
        assertTrue(edges.containsEdge(e));
        assertFalse(edges.containsEdge(f));
        graph.removeNode(a);
        // Removing a also removes e, the last selected edge, so nothing is left.
        assertFalse(edges.edgeIterator().hasNext());
    }

    private static void refused(GraphSelection selection, Node node) {
        try {
            selection.addNode(node);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
