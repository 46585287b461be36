/*
 * Records group membership for one document in three identity-keyed structures: each node's
 * parent, each group's inner graph and the set of closed groups. Groups are made with createGroup
 * or createGroupIn, filled with moveToGroup and closed with closeGroup. Closing a group, or moving
 * nodes into a closed one, runs moveInside, which replaces each moved node by a fresh copy in the
 * inner graph and rekeys every map entry to that copy. Node references held from before such a
 * move therefore no longer appear in any of the maps.
 */
package app.table.groups;

import java.awt.geom.Rectangle2D;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.table.Document;
import app.table.GraphView;
import app.table.MultiView;

/**
 * The group hierarchy of a document. A group node holds child nodes and has an inner graph. The
 * children of an open group stay in the group's own graph; closing the group into a folder moves
 * them, with their descendants and the edges among them, into its inner graph, and the edges that
 * crossed the group's border then end at the folder. A node of the top level has parent null.
 * <p>
 * The group factory of {@link app.table.NodeAction} is this class under other names:
 * createNode = {@link #createGroup(Document)}, createGroup = {@link #commonParent},
 * wrapInFolder = {@link #createGroupIn}, addChildren = {@link #moveToGroup}.
 */
public class HierarchyManager {
    /**
     * Top-level groups are created in this document.
     */
    private final Document root;
    /**
     * Node to parent group; top-level nodes have no entry at all, never a null value.
     */
    private final Map parents = new HashMap();
    /**
     * Group to the document that holds its content while closed.
     */
    private final Map innerGraphs = new HashMap();
    /**
     * Groups now closed; membership decides which graph new children are created in.
     */
    private final Set closed = new HashSet();

    /**
     * Becomes the hierarchy of the given document.
     */
    public HierarchyManager(Document root) {
        this.root = root;
        root.setHierarchy(this);
    }

    /**
     * Makes an open group node in the given graph. Its view is a {@link MultiView} of an open
     * group view and a {@link FolderView}.
     */
    public Node createGroup(Document graph) {
        // The MultiView pairs an open-group view and a folder view, both built from this graph's
        // default node view.
        GraphView base = graph.getDefaultNodeView();
        Node group = graph.createNode(new MultiView(new GraphView(base), new FolderView(base)));
        // Every group gets its inner graph at creation, even while open, so closing never has to
        // make one; the inner graph answers to this same hierarchy as the root does.
        Document inner = new Document();
        inner.setHierarchy(this);
        innerGraphs.put(group, inner);
        return group;
    }

    public Node createNode(Document graph) {
        return createGroup(graph);
    }

    /**
     * Makes an open group as a child of the given group (null: at the top level).
     */
    public Node createGroupIn(Node parent) {
        // A child lives where its parent's children live: the root for the top level, the inner
        // graph of a closed parent, else the parent's own graph.
        Node group = createGroup(parent == null ? root
                : closed.contains(parent) ? getInnerGraph(parent) : (Document) parent.getGraph());
        setParent(group, parent);
        return group;
    }

    public Node wrapInFolder(Node parent) {
        return createGroupIn(parent);
    }

    public Node getParent(Node node) {
        return (Node) parents.get(node);
    }

    private void setParent(Node node, Node parent) {
        // Removing rather than storing null keeps getParent returning null alike for top-level
        // nodes and for unknown nodes.
        if (parent == null) {
            parents.remove(node);
        } else {
            parents.put(node, parent);
        }
    }

    /**
     * Whether the group is the parent of the node or an ancestor of it.
     */
    private boolean isAncestor(Node group, Node node) {
        // The walk starts at the parent, so a node is never its own ancestor; for a in g2, g2 in
        // g1, it checks g2, then g1, then stops at null.
        for (Node p = getParent(node); p != null; p = getParent(p)) {
            if (p == group) {
                return true;
            }
        }
        return false;
    }

    /**
     * The nearest group that is an ancestor of all the nodes, or null for the top level.
     */
    public Node commonParent(NodeList nodes) {
        if (nodes.isEmpty()) {
            return null;
        }
        // The walk starts at the first node's parent, so even when the first node is a group above
        // the others it is not returned itself.
        Node candidate = getParent(nodes.firstNode());
        for (NodeCursor c = nodes.nodes(); c.ok(); c.next()) {
            // Raising the candidate keeps it an ancestor of the nodes already checked. Example: a
            // in g2 in g1, b in g1: the candidate g2 passes for a, fails for b and rises to g1,
            // which holds b, so the result is g1.
            while (candidate != null && !isAncestor(candidate, c.node())) {
                candidate = getParent(candidate);
            }
        }
        return candidate;
    }

    /**
     * Not a new group: the common parent of the nodes, the group a new one for them goes in.
     */
    public Node createGroup(NodeList nodes) {
        return commonParent(nodes);
    }

    /**
     * Makes the nodes children of the group (null: of the top level). Nodes moved into a closed
     * group go into its inner graph; an open group's view is set to its children's bounds grown by
     * the view's insets (left and top by x and y, right and bottom by width and height).
     */
    public void moveToGroup(NodeList nodes, Node group) {
        // Parents are recorded first, so moveInside and the bounds loop below already see the new
        // membership.
        for (NodeCursor c = nodes.nodes(); c.ok(); c.next()) {
            setParent(c.node(), group);
        }
        if (closed.contains(group)) {
            moveInside(group);
        } else if (group != null) {
            // For an open group, only nodes of its own graph whose parent is the group are
            // measured; nested groups count through their own group node.
            Document graph = (Document) group.getGraph();
            // Negative width and height make Rectangle2D count this box as empty before the
            // children's views update it.
            Rectangle2D.Double box = new Rectangle2D.Double(0, 0, -1, -1);
            for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
                if (getParent(c.node()) == group) {
                    graph.getView(c.node()).updateBounds(box);
                }
            }
            GraphView view = graph.getView(group);
            Rectangle2D.Double insets = view.getInsets();
            // Worked example: children spanning x 10, y 20, width 100, height 50 with insets 5,
            // 15, 5, 5 give a frame at 5, 5 of size 110 by 70.
            view.setFrame(box.x - insets.x, box.y - insets.y,
                    box.width + insets.x + insets.width, box.height + insets.y + insets.height);
        }
    }

    public void addChildren(NodeList nodes, Node group) {
        moveToGroup(nodes, group);
    }

    /**
     * The graph that holds the group's content while it is closed.
     */
    public Document getInnerGraph(Node group) {
        return (Document) innerGraphs.get(group);
    }

    /**
     * Closes the group into a folder: its content moves into its inner graph. Its view shows the
     * folder once the action adjusts it.
     */
    public void closeGroup(Node group) {
        // Set.add returns false for a group that is already closed, so its content is never moved
        // twice.
        if (closed.add(group)) {
            moveInside(group);
        }
    }

    /**
     * Moves the descendants of the group that are in the group's graph into its inner graph: each
     * node gets a copy there with a copy of its view, and so do the edges among them; an edge from
     * a moved node to a node outside is replaced by one that ends at the group.
     */
    private void moveInside(Node group) {
        Document outer = (Document) group.getGraph();
        Document inner = getInnerGraph(group);
        Map copies = new HashMap();
        // The first pass copies every descendant found in the outer graph, grandchildren included,
        // with a copy of its view, keyed by the original.
        for (NodeCursor c = outer.nodes(); c.ok(); c.next()) {
            if (isAncestor(group, c.node())) {
                GraphView view = outer.getView(c.node());
                copies.put(c.node(), inner.createNode(view.createCopy(view)));
            }
        }
        // Edges are visited before any node is removed, so their ends still name the originals
        // that the copies map is keyed by.
        for (EdgeCursor c = outer.edges(); c.ok(); c.next()) {
            Edge e = c.edge();
            Node s = (Node) copies.get(e.source());
            Node t = (Node) copies.get(e.target());
            if (s != null && t != null) {
                // An edge with both ends moved is rebuilt inside, with a copy of its edge view.
                inner.setEdgeView(inner.createEdge(s, t), new app.table.EdgeRealizerContext(outer.getEdgeView(e)));
            } else if (s != null || t != null) {
                // An edge with one moved end is redirected to the group: x to y with only x moved
                // becomes group to y.
                Node from = s != null ? group : e.source();
                Node to = t != null ? group : e.target();
                // An edge between a moved node and the group itself would become a loop at the
                // group, so none is made.
                if (from != to) {
                    outer.createEdge(from, to);
                }
            }
        }
        for (Iterator it = copies.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            Node node = (Node) entry.getKey();
            Node copy = (Node) entry.getValue();
            Node parent = getParent(node);
            parents.remove(node);
            // A direct child keeps the group as parent, since the group is not copied; a
            // grandchild gets the copy of its moved parent.
            setParent(copy, copies.containsKey(parent) ? (Node) copies.get(parent) : parent);
            // A moved nested group takes its inner graph and closed flag along, because both maps
            // are keyed by node.
            if (innerGraphs.containsKey(node)) {
                innerGraphs.put(copy, innerGraphs.remove(node));
            }
            if (closed.remove(node)) {
                closed.add(copy);
            }
            // The original is removed last, after every lookup keyed by it is done.
            outer.removeNode(node);
        }
    }
}
