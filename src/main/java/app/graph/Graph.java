/*
 * Keeps a directed graph as two ArrayLists whose positions are the node and edge indices, with
 * each node holding its adjacent edges. Every structural change first updates the lists and
 * indices, then calls fire, which notifies a copy of the listener list, so listeners see the
 * finished change. The graph also hands out ValueTable maps, which it only records, and stores
 * data providers by key in insertion order.
 */
package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A directed graph. It keeps its nodes and edges in creation order with a dense index each, the
 * edges at each node, the node and edge maps it made, values registered under data keys, and the
 * listeners told of its changes.
 */
public class Graph implements app.base.Graph, app.base.Counters
{
  private final List nodes = new ArrayList();
  private final List edges = new ArrayList();
  private final List nodeMaps = new ArrayList();
  private final List edgeMaps = new ArrayList();
  /**
   * Insertion-ordered, so dataKeys lists keys in the order they were first added. Adding an
   * existing key again replaces its provider without moving the key.
   */
  private final Map data = new LinkedHashMap();
  private final List listeners = new ArrayList();

  public Graph()
  {
  }

  public Node createNode()
  {
    Node node = new GraphNode(this);
    // The index is the size before the add, so the third node created gets index 2.
    node.index = nodes.size();
    nodes.add(node);
    fire(GraphEvent.NODE_CREATED, node);
    return node;
  }

  public Edge createEdge(Node source, Node target)
  {
    Edge edge = new GraphEdge(this, source, target);
    edge.index = edges.size();
    edges.add(edge);
    // A self-loop is added to its node's adjacency only once.
    source.adjacent.add(edge);
    if (target != source)
    {
      target.adjacent.add(edge);
    }
    fire(GraphEvent.EDGE_CREATED, edge);
    return edge;
  }

  /**
   * Removes the node with all its edges.
   */
  public void removeNode(Node node)
  {
    // All of the node's edges are removed first, each firing EDGE_REMOVED, before the node itself
    // is removed.
    for (EdgeCursor c = node.edges(); c.ok(); c.next())
    {
      removeEdge(c.edge());
    }
    // Removes by position, which relies on the index matching the node's place in the list.
    nodes.remove(node.index);
    // Later nodes shift down: removing index 1 from three nodes moves the last node from 2 to 1.
    // The pass covers the whole list, so each removal costs linear time.
    reindex(nodes);
    // The removed node is detached but keeps its old index, because reindex no longer reaches it.
    node.graph = null;
    fire(GraphEvent.NODE_REMOVED, node);
  }

  public void removeEdge(Edge edge)
  {
    edges.remove(edge.index);
    reindex(edges);
    // For a self-loop both lines act on the same node's list.
    edge.source.adjacent.remove(edge);
    edge.target.adjacent.remove(edge);
    edge.graph = null;
    fire(GraphEvent.EDGE_REMOVED, edge);
  }

  private static void reindex(List elements)
  {
    for (int i = 0; i < elements.size(); i++)
    {
      Object o = elements.get(i);
      if (o instanceof Node)
      {
        ((Node) o).index = i;
      }
      else
      {
        ((Edge) o).index = i;
      }
    }
  }

  /**
   * Swaps the source and target of the edge.
   */
  public Edge reverseEdge(Edge edge)
  {
    // The adjacency lists need no change, since both end nodes already hold the edge.
    Node s = edge.source;
    edge.source = edge.target;
    edge.target = s;
    fire(GraphEvent.EDGE_CHANGED, edge);
    return edge;
  }

  public int nodeCount()
  {
    return nodes.size();
  }

  public int edgeCount()
  {
    return edges.size();
  }

  public Node firstNode()
  {
    return nodes.isEmpty() ? null : (Node) nodes.get(0);
  }

  public NodeCursor nodes()
  {
    // The cursor walks a copy, so removing nodes while iterating does not disturb it.
    NodeList list = new NodeList();
    list.addAll(nodes);
    return list.nodes();
  }

  public EdgeCursor edges()
  {
    EdgeList list = new EdgeList();
    list.addAll(edges);
    return list.edges();
  }

  public NodeMap createNodeMap()
  {
    // removeNode and removeEdge do not clear a removed element's entries from the registered maps.
    NodeMap map = new ValueTable(new HashMap());
    nodeMaps.add(map);
    return map;
  }

  public EdgeMap createEdgeMap()
  {
    EdgeMap map = new ValueTable(new HashMap());
    edgeMaps.add(map);
    return map;
  }

  public void disposeNodeMap(NodeMap map)
  {
    // Only drops the map from the registry; the map itself stays usable.
    nodeMaps.remove(map);
  }

  public void disposeEdgeMap(EdgeMap map)
  {
    edgeMaps.remove(map);
  }

  public NodeMap[] getRegisteredNodeMaps()
  {
    // Returns a new array on each call, in creation order.
    return (NodeMap[]) nodeMaps.toArray(new NodeMap[0]);
  }

  public EdgeMap[] getRegisteredEdgeMaps()
  {
    return (EdgeMap[]) edgeMaps.toArray(new EdgeMap[0]);
  }

  public void addDataProvider(Object key, DataProvider provider)
  {
    data.put(key, provider);
  }

  public DataProvider getDataProvider(Object key)
  {
    return (DataProvider) data.get(key);
  }

  public void removeDataProvider(Object key)
  {
    data.remove(key);
  }

  public Object[] dataKeys()
  {
    return data.keySet().toArray();
  }

  public void addGraphListener(GraphListener listener)
  {
    listeners.add(listener);
  }

  public void removeGraphListener(GraphListener listener)
  {
    listeners.remove(listener);
  }

  public void unregister(GraphListener watcher)
  {
    removeGraphListener(watcher);
  }

  protected void fire(int type, Object element)
  {
    GraphEvent e = new GraphEvent(this, type, element);
    // Iterating a copy lets a listener add or remove listeners during dispatch; a listener added
    // now is not told of this event.
    for (Object l : new ArrayList(listeners))
    {
      ((GraphListener) l).onGraphEvent(e);
    }
  }

  /**
   * The maps a graph makes: values kept per element in a java.util.Map.
   */
  public static class ValueTable implements NodeMap, EdgeMap
  {
    /**
     * Holds values by element key; an absent key reads as null, false or 0.
     */
    private final Map values;

    public ValueTable(Map values)
    {
      this.values = values;
    }

    public Object get(Object key)
    {
      return values.get(key);
    }

    public boolean getBool(Object key)
    {
      Object v = values.get(key);
      // Throws ClassCastException if the stored value is not a Boolean, for example after setInt.
      return v != null && ((Boolean) v).booleanValue();
    }

    public double getDouble(Object key)
    {
      Object v = values.get(key);
      // Any Number works here: after setInt(k, 3), getDouble(k) gives 3.0.
      return v == null ? 0 : ((Number) v).doubleValue();
    }

    public int getInt(Object key)
    {
      Object v = values.get(key);
      // A stored Double is truncated toward zero, so 2.9 gives 2.
      return v == null ? 0 : ((Number) v).intValue();
    }

    public void set(Object key, Object value)
    {
      values.put(key, value);
    }

    public void setBool(Object key, boolean value)
    {
      set(key, Boolean.valueOf(value));
    }

    public void setDouble(Object key, double value)
    {
      set(key, Double.valueOf(value));
    }

    public void setInt(Object key, int value)
    {
      set(key, Integer.valueOf(value));
    }
  }
}
