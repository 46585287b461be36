/*
 * Checks GroupCreationAction, which places the selected nodes into a new group node through the
 * document's HierarchyManager. beforeGroupCreated lets a subclass set the group's insets before
 * the group's bounds are fitted around its members. The first test checks membership, bounds,
 * labels, restored selection and a single update event. The second covers folder mode, which with
 * nothing selected adds one empty group at the event canvas's centre; the third shows that nothing
 * happens without a hierarchy.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.graph.GraphEvent;
import app.graph.Node;
import app.table.groups.HierarchyManager;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class GroupCreationActionTest {

    @Test
    public void eligibleNodesGoIntoOneLabelledGroupAndSelectionIsRestored() {
        Document doc = new Document();
        // The hierarchy attaches itself to the document, which the action needs before it groups
        // anything.
        HierarchyManager hierarchy = new HierarchyManager(doc);
        Node a = doc.createNode();
        Node b = doc.createNode();
        Node c = doc.createNode();
        doc.setSelected(a, true);
        doc.setSelected(b, true);
        doc.getView(a).setFrame(40, 50, 30, 30);
        doc.getView(b).setFrame(130, 160, 30, 30);
        final List updates = new ArrayList();
        doc.addGraphListener(e -> {
            if (e.getType() == Document.VIEWS_UPDATED) {
                updates.add(e);
            }
        });

        new GroupCreationAction(new Canvas(doc)) {
            protected void beforeGroupCreated(Node group, Document document) {
                // Insets of left 5, top 15, right 5 and bottom 5 around the members.
                document.getView(group).setInsets(new Rectangle2D.Double(5, 15, 5, 5));
            }
        }.actionPerformed(new ActionEvent(this, 0, "group"));

        assertEquals(4, doc.nodeCount());
        Node group = hierarchy.getParent(a);
        assertSame(group, hierarchy.getParent(b));
        assertNull(hierarchy.getParent(c));
        // Members span 40..160 by 50..190; the insets give x 40 - 5 = 35, y 50 - 15 = 35, width
        // 120 + 10 = 130 and height 140 + 20 = 160.
        assertEquals(new Rectangle2D.Double(35, 35, 130, 160), doc.getView(group).getBounds());
        GroupNode view = (GroupNode) doc.getView(group);
        assertEquals("Group", view.labelAt(0).getLabelText());
        assertEquals("Folder", view.labelAt(1).getLabelText());
        // The members stay selected and the new group does not become selected.
        assertTrue(doc.isSelected(a) && doc.isSelected(b));
        assertFalse(doc.isSelected(group));
        // The whole change shows up as one VIEWS_UPDATED event.
        assertEquals(1, updates.size());
    }

    @Test
    public void folderModeMakesOneEmptyGroupAtTheCanvasOfTheEvent() {
        Document doc = new Document();
        new HierarchyManager(doc);
        Canvas canvas = new Canvas(doc);
        canvas.setCenter(200, 100);
        GroupCreationAction action = new GroupCreationAction();

        action.actionPerformed(new ActionEvent(canvas, 0, "group"));
        // With nothing selected and folder mode off, no group is made.
        assertEquals(0, doc.nodeCount());

        action.setFolderMode(true);
        action.actionPerformed(new ActionEvent(canvas, 0, "group"));
        // The canvas is taken from the event's source, and the group is centred on it at
        // (200,100).
        assertEquals(1, doc.nodeCount());
        GraphView view = doc.getView(doc.firstNode());
        assertEquals(200, view.getCenterX(), 1e-9);
        assertEquals(100, view.getCenterY(), 1e-9);
        assertEquals("Group", view.getLabelText());
    }

    @Test
    public void withoutHierarchyNothingIsGrouped() {
        Document doc = new Document();
        doc.setSelected(doc.createNode(), true);
        new GroupCreationAction(new Canvas(doc)).actionPerformed(new ActionEvent(this, 0, "group"));
        // Without a HierarchyManager the selected node stays ungrouped and no group is added.
        assertEquals(1, doc.nodeCount());
    }
}
