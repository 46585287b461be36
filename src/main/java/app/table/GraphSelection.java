/*
 * Holds a selection of either nodes or edges of one graph, fixed by the type given to the
 * constructor. On an edge selection the node methods do nothing, return false or return an empty
 * iterator, and the edge methods behave the same way on a node selection. Added elements must
 * belong to the same graph as this component, and in single-selection mode each addition replaces
 * the previous content. attach registers a graph listener that is created on first use, and detach
 * removes it.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class GraphSelection extends GraphComponent {

    public static final byte NODE_TYPE = 1;

    public static final byte EDGE_TYPE = 2;

    final byte type;

    GraphListener observer;

    boolean singleSelection;

    int limit;

    /**
     * One set serves both kinds and type decides which kind it holds; being a HashSet, adding the
     * same element twice keeps a single entry.
     */
    final Set selectedItems;

    private static final long decryptionKey = LongTable.create(-7835743570333243123L, -4436038223804542299L, null).advance(183230057961654L);

    protected GraphSelection(byte type) {
        super();
        long key = decryptionKey ^ 0x5b265e14d33bL;
        switch (type) {
            case NODE_TYPE:
            case EDGE_TYPE:
                break;
            default:
                // Only NODE_TYPE and EDGE_TYPE pass, so any other byte, for example 0 or 3, fails
                // here before any field is set.
                throw new IllegalArgumentException("Unsupported type: " + type);
        }
        this.type = type;
        limit = 100;
        selectedItems = new HashSet();
    }

    public byte getType() {
        return type;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void addEdge(Edge edge) {
        long key = decryptionKey ^ 0x3403cad0521cL;
        // The type check comes before the null check, so a null edge is silently ignored on a node
        // selection and throws only on an edge selection.
        if (EDGE_TYPE != type) {
            return;
        }
        if (edge == null || edge.getGraph() != getGraph()) {
            throw new IllegalArgumentException(edge == null ? "null"
                    : "edge not in model graph");
        }
        // Clearing first leaves exactly one element, the new one; adding the element already
        // selected also leaves it as the only entry.
        if (singleSelection) {
            selectedItems.clear();
        }
        selectedItems.add(edge);
    }

    public void removeEdge(Edge edge) {
        if (EDGE_TYPE == type) {
            selectedItems.remove(edge);
        }
    }

    public boolean containsEdge(Edge edge) {
        if (EDGE_TYPE != type) {
            return false;
        }
        return selectedItems.contains(edge);
    }

    public void clearEdges() {
        if (EDGE_TYPE == type) {
            selectedItems.clear();
        }
    }

    public Iterator edgeIterator() {
        if (EDGE_TYPE == type) {
            // The unmodifiable view stops callers from removing through the iterator, but it is a
            // view of the live set, so changing the selection during iteration makes the HashSet
            // iterator fail.
            return Collections.unmodifiableCollection(selectedItems).iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }

    public void addNode(Node node) {
        long key = decryptionKey ^ 0x52a2fcdca087L;
        if (NODE_TYPE != type) {
            return;
        }
        // As in addEdge, a call on an edge selection returns before the null check.
        if (node == null || node.getGraph() != getGraph()) {
            throw new IllegalArgumentException(node == null ? "null"
                    : "node not in model graph");
        }
        if (singleSelection) {
            selectedItems.clear();
        }
        selectedItems.add(node);
    }

    public void removeNode(Node node) {
        if (NODE_TYPE == type) {
            selectedItems.remove(node);
        }
    }

    public boolean containsNode(Node node) {
        if (NODE_TYPE != type) {
            return false;
        }
        return selectedItems.contains(node);
    }

    public void clearNodes() {
        if (NODE_TYPE == type) {
            selectedItems.clear();
        }
    }

    public Iterator nodeIterator() {
        if (NODE_TYPE == type) {
            return Collections.unmodifiableCollection(selectedItems).iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }

    public void attach() {
        // The listener is built once and kept, so attach, detach and a later attach all register
        // the same instance.
        if (observer == null) {
            observer = createObserver();
        }
        getGraph().addGraphListener(observer);
    }

    public void detach() {
        if (observer != null) {
            // observer is not cleared here, which lets a later attach reuse it.
            getGraph().removeGraphListener(observer);
        }
    }

    /**
     * Subclasses may override this to supply their own listener; it is called only when attach
     * runs with no stored listener.
     */
    protected GraphListener createObserver() {
        return new SelectionGraphListener(this);
    }

    public SelectionSupport createHelper() {
        return new GraphSelectionSupport(this);
    }
}
