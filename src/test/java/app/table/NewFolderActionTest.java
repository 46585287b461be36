/*
 * Checks how NewFolderAction wraps the selected nodes of a Document into a new folder node managed
 * by a HierarchyManager. Each test builds a small graph, selects nodes, runs the action either
 * through actionPerformed or createFolderFromSelection, and then inspects the folder's inner
 * graph, its view and the edges left in the outer graph. The HierarchyManager must be constructed
 * on the document before any folder is made, because folders are looked up through it afterwards.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.table.groups.FolderView;
import app.table.groups.HierarchyManager;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import org.junit.Test;

public class NewFolderActionTest {

    @Test
    public void selectedNodesAreClosedIntoASizedSelectedFolder() {
        Document doc = new Document();
        HierarchyManager hierarchy = new HierarchyManager(doc);
        Node a = doc.createNode();
        Node b = doc.createNode();
        Node c = doc.createNode();
        // The two frames span x 10..110 and y 20..70, so the expected folder bounds (5,15,110,60)
        // are that union grown by 5 on every side.
        doc.getView(a).setFrame(10, 20, 40, 30);
        doc.getView(b).setFrame(70, 40, 40, 30);
        // a->b joins two selected nodes and so moves inside the folder, while c->a crosses the
        // selection border and must be redirected to the folder.
        doc.createEdge(a, b);
        doc.createEdge(c, a);
        doc.setSelected(a, true);
        doc.setSelected(b, true);

        new NewFolderAction(new Canvas(doc)).actionPerformed(new ActionEvent(this, 0, "folder"));

        // the members moved into the folder's inner graph; c's edge now ends at the folder
        assertEquals(2, doc.nodeCount());
        Node folder = lastNode(doc);
        Document inner = hierarchy.getInnerGraph(folder);
        assertEquals(2, inner.nodeCount());
        assertEquals(1, inner.edgeCount());
        Edge crossing = doc.edges().edge();
        assertSame(c, crossing.source());
        assertSame(folder, crossing.target());

        MultiView view = (MultiView) doc.getView(folder);
        assertEquals(new Rectangle2D.Double(5, 15, 110, 60), view.getBounds());
        assertTrue(((FolderView) view.getCurrentView()).isClosed());
        assertEquals("Folder", view.getLabelText());
        assertEquals("Group", view.viewAt(0).getLabelText());
        assertTrue(view.getInsets().isEmpty());
        assertTrue(doc.isSelected(folder));
    }

    @Test
    public void emptySelectionMakesACentredFolderOnlyWhenCreateEmptyIsSet() {
        Document doc = new Document();
        new HierarchyManager(doc);
        Canvas canvas = new Canvas(doc);
        canvas.setCenter(300, 50);
        NewFolderAction action = new NewFolderAction(canvas);

        // The default createEmpty setting adds no node here.
        action.createFolderFromSelection(canvas);
        assertEquals(0, doc.nodeCount());

        action.setCreateEmpty(true);
        action.createFolderFromSelection(canvas);
        assertEquals(1, doc.nodeCount());
        Node folder = doc.firstNode();
        assertEquals(300, doc.getView(folder).getCenterX(), 1e-9);
        assertEquals(50, doc.getView(folder).getCenterY(), 1e-9);
        assertTrue(doc.isSelected(folder));
    }

    @Test
    public void folderIsMadeInTheCommonParentOfItsMembers() {
        Document doc = new Document();
        HierarchyManager hierarchy = new HierarchyManager(doc);
        Node outer = hierarchy.createGroupIn(null);
        Node inner = hierarchy.createGroupIn(outer);
        Node a = doc.createNode();
        Node b = doc.createNode();
        NodeList list = new NodeList();
        list.add(a);
        hierarchy.moveToGroup(list, inner);
        list = new NodeList();
        list.add(b);
        hierarchy.moveToGroup(list, outer);

        doc.setSelected(a, true);
        doc.setSelected(b, true);
        // This action is built without a canvas; the canvas is passed to createFolderFromSelection
        // instead.
        NewFolderAction action = new NewFolderAction();
        // Turning off selectResult leaves the new folder unselected, which the last assertion
        // checks.
        action.setSelectResult(false);
        action.createFolderFromSelection(new Canvas(doc));
        Node folder = lastNode(doc);
        assertSame(outer, hierarchy.getParent(folder));
        assertEquals(2, hierarchy.getInnerGraph(folder).nodeCount());
        assertTrue(!doc.isSelected(folder));
    }

    /**
     * Copies the node order into a list and takes its last entry, which relies on a newly created
     * node being appended at the end.
     */
    private static Node lastNode(Document doc) {
        NodeList nodes = new NodeList(doc.nodes());
        return (Node) nodes.last();
    }
}
