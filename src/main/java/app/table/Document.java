/*
 * Extends the graph with one view per node and per edge, kept in maps keyed by the element, plus
 * node and edge selections, a saved flag, and links to a canvas, a hierarchy and an active graph.
 * The create methods call the Graph versions and then attach a view, and the remove methods call
 * the Graph versions and drop the view. Every such change clears the saved flag, which only
 * markSaved sets again. View refreshes go out as VIEWS_UPDATED events, and a beginUpdate/endUpdate
 * pair collapses those asked for inside a batch into one at its end.
 */
package app.table;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

/**
 * The graph being shown: a {@link GraphView} for each node and an {@link EdgeRealizerContext}
 * for each edge, the selected nodes and edges, the URL it was loaded from or saved to with its
 * saved flag, and the canvas it is drawn on.
 */
public class Document extends Graph
{
    /**
     * Filled by setView and emptied by removeNode; getView returns null for a node that was never
     * given a view.
     */
    private final Map nodeViews = new HashMap();
    private final Map edgeViews = new HashMap();
    private final GraphSelection nodeSelection = new Selection(GraphSelection.NODE_TYPE);
    private final GraphSelection edgeSelection = new Selection(GraphSelection.EDGE_TYPE);
    private GraphView defaultNodeView = new GraphView();
    private EdgeRealizerContext defaultEdgeView = new EdgeRealizerContext();
    private URL url;
    /**
     * True for a new document; any create or remove makes it false until markSaved.
     */
    private boolean saved = true;
    private Canvas canvas;
    private Graph activeGraph = this;
    private app.table.groups.HierarchyManager hierarchy;
    /**
     * Counts the beginUpdate calls still open; viewsStale records a refresh asked for while this
     * was above zero.
     */
    private int updateDepth;
    private boolean viewsStale;

    /** Type of the event {@link #updateViews()} sends to the graph listeners. */
    public static final int VIEWS_UPDATED = 6;

    /**
     * The selections are attached, so a removed node or edge leaves them.
     */
    public Document()
    {
        nodeSelection.attach();
        edgeSelection.attach();
    }

    /**
     * Creates a node whose view is a copy of the default node view.
     */
    public Node createNode()
    {
        return createNode(defaultNodeView.createCopy(defaultNodeView));
    }

    public GraphNode createNode(GraphView view)
    {
        // Calls the Graph version, not this class's createNode(), so no default view is made
        // before the given one is set.
        GraphNode node = (GraphNode) super.createNode();
        setView(node, view);
        saved = false;
        return node;
    }

    public GraphNode createDefaultNode()
    {
        return (GraphNode) createNode();
    }

    /**
     * Creates a node whose view is a copy of the default node view with the given size.
     */
    public GraphNode createSizedNode(double width, double height)
    {
        // The size is set before createNode binds the view to the new node.
        GraphView view = defaultNodeView.createCopy(defaultNodeView);
        view.setSize(width, height);
        return createNode(view);
    }

    public GraphEdge createEdge(Node source, Node target, EdgeRealizerContext view)
    {
        // Uses Graph's createEdge directly, so the two-argument override here does not attach a
        // default view first.
        Edge edge = super.createEdge(source, target);
        setEdgeView(edge, view);
        saved = false;
        return (GraphEdge) edge;
    }

    public GraphEdge createDefaultEdge(Node source, Node target)
    {
        // Goes through this class's two-argument createEdge, so the edge gets a view built from
        // the default edge view.
        return (GraphEdge) createEdge(source, target);
    }

    /**
     * Creates an edge whose view is a copy of the default edge view.
     */
    public Edge createEdge(Node source, Node target)
    {
        Edge edge = super.createEdge(source, target);
        setEdgeView(edge, new EdgeRealizerContext(defaultEdgeView));
        saved = false;
        return edge;
    }

    public void removeNode(Node node)
    {
        // The graph removes the node first; its view entry is then dropped, so the map keeps no
        // view for a removed node.
        super.removeNode(node);
        nodeViews.remove(node);
        saved = false;
    }

    public void removeEdge(Edge edge)
    {
        super.removeEdge(edge);
        edgeViews.remove(edge);
        saved = false;
    }

    /**
     * Removes all nodes and edges.
     */
    public void clear()
    {
        // Removes through removeNode, so each view is dropped and saved is cleared; an empty
        // document is left untouched, saved flag included.
        while (nodeCount() > 0) {
            removeNode(firstNode());
        }
    }

    public GraphView getDefaultNodeView()
    {
        return defaultNodeView;
    }

    public void setDefaultNodeView(GraphView view)
    {
        defaultNodeView = view;
    }

    public EdgeRealizerContext getDefaultEdgeView()
    {
        return defaultEdgeView;
    }

    public void setDefaultEdgeView(EdgeRealizerContext view)
    {
        defaultEdgeView = view;
    }

    public GraphView getView(Node node)
    {
        return (GraphView) nodeViews.get(node);
    }

    public GraphView nodeOf(Node node)
    {
        return getView(node);
    }

    public GraphView getNodeRealizer(Node node)
    {
        return getView(node);
    }

    public void setView(Node node, GraphView view)
    {
        // Binding comes before storing; a second call for the same node replaces its earlier view.
        view.bind(this, node);
        nodeViews.put(node, view);
    }

    public EdgeRealizerContext getEdgeView(Edge edge)
    {
        return (EdgeRealizerContext) edgeViews.get(edge);
    }

    public EdgeRealizerContext getEdgeRealizer(Edge edge)
    {
        return getEdgeView(edge);
    }

    public void setEdgeView(Edge edge, EdgeRealizerContext view)
    {
        view.bind(this, edge);
        edgeViews.put(edge, view);
    }

    public void setLocation(Node node, double x, double y)
    {
        // The node must already have a view here, since all three work through getView.
        getView(node).setLocation(x, y);
    }

    public void setCenter(Node node, double x, double y)
    {
        getView(node).setCenter(x, y);
    }

    public void setSize(Node node, double width, double height)
    {
        getView(node).setSize(width, height);
    }

    public GraphSelection getNodeSelection()
    {
        return nodeSelection;
    }

    public GraphSelection getEdgeSelection()
    {
        return edgeSelection;
    }

    public boolean isSelected(Node node)
    {
        return nodeSelection.containsNode(node);
    }

    public void setSelected(Node node, boolean selected)
    {
        if (selected) {
            nodeSelection.addNode(node);
        } else {
            nodeSelection.removeNode(node);
        }
    }

    public boolean isSelected(Edge edge)
    {
        return edgeSelection.containsEdge(edge);
    }

    public NodeCursor selectedNodes()
    {
        // Copies the selection into a new list, so the returned cursor runs over the nodes
        // selected now, whatever the selection later becomes.
        NodeList list = new NodeList();
        for (Iterator it = nodeSelection.nodeIterator(); it.hasNext();) {
            list.add(it.next());
        }
        return list.nodes();
    }

    /**
     * The union of the bounds of all node and edge views; an empty rectangle at the origin for
     * an empty document.
     */
    public Rectangle2D getBoundingBox()
    {
        // Starts with a negative width; a width still below zero after both loops means no view
        // widened it.
        Rectangle2D bounds = new Rectangle2D.Double(0, 0, -1, -1);
        for (NodeCursor c = nodes(); c.ok(); c.next()) {
            getView(c.node()).updateBounds(bounds);
        }
        for (EdgeCursor c = edges(); c.ok(); c.next()) {
            getEdgeView(c.edge()).updateBounds(bounds);
        }
        if (bounds.getWidth() < 0) {
            bounds.setRect(0, 0, 0, 0);
        }
        return bounds;
    }

    public Rectangle getBounds()
    {
        // Rectangle2D.getBounds gives the smallest integer rectangle that encloses the double
        // bounds.
        return getBoundingBox().getBounds();
    }

    public URL getUrl()
    {
        return url;
    }

    public void setUrl(URL url)
    {
        this.url = url;
    }

    public boolean isSaved()
    {
        return saved;
    }

    public void markSaved()
    {
        saved = true;
    }

    public void removeListener(DocumentListener listener)
    {
        removeGraphListener(listener);
    }

    public Canvas getCanvas()
    {
        return canvas;
    }

    public void setCanvas(Canvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * This document: the top of its group hierarchy.
     */
    public Document getRootGraph()
    {
        return this;
    }

    /**
     * The graph a canvas shows: this document or one of its inner documents.
     */
    public Graph getActiveGraph()
    {
        return activeGraph;
    }

    public void setActiveGraph(Graph graph)
    {
        // Canvas.paint draws from this graph only when it is a Document; otherwise it draws this
        // document.
        activeGraph = graph;
    }

    /**
     * The group hierarchy, null until a HierarchyManager is made for this document.
     */
    public app.table.groups.HierarchyManager getHierarchy()
    {
        return hierarchy;
    }

    public void setHierarchy(app.table.groups.HierarchyManager hierarchy)
    {
        this.hierarchy = hierarchy;
    }

    public NodeCursor nodeCursor()
    {
        return nodes();
    }

    public void placeNode(Node node, double x, double y)
    {
        setCenter(node, x, y);
    }

    /**
     * The nodes the actions work on: the selected ones.
     */
    public boolean isEligible(Node node)
    {
        return isSelected(node);
    }

    /**
     * Starts a batch of changes: view updates asked for until the matching endUpdate wait for it.
     */
    public void beginUpdate()
    {
        updateDepth++;
    }

    public void endUpdate()
    {
        // An endUpdate with no open batch does nothing. Only the call that brings the depth back
        // to zero flushes, and only if a refresh was asked for meanwhile.
        if (updateDepth > 0 && --updateDepth == 0 && viewsStale) {
            updateViews();
        }
    }

    /**
     * Tells the graph listeners, with a {@link #VIEWS_UPDATED} event, to show the document anew;
     * inside a batch this waits for its end.
     */
    public void updateViews()
    {
        // With two beginUpdate calls open, updateViews only marks the views stale. The first
        // endUpdate drops the depth to 1 and waits; the second reaches 0 and calls back here,
        // where the flag is cleared and one VIEWS_UPDATED event goes out.
        viewsStale = updateDepth > 0;
        if (!viewsStale) {
            fire(VIEWS_UPDATED, this);
        }
    }

    public void updateView()
    {
        updateViews();
    }

    /**
     * A selection of this document's nodes or edges.
     */
    private class Selection extends GraphSelection
    {
        Selection(byte type)
        {
            super(type);
        }

        public Graph getGraph()
        {
            // Ties each selection to the enclosing document, the graph it attaches to in the
            // constructor.
            return Document.this;
        }
    }
}
