/*
 * Shows that NodeDataAdapter answers get with one shared DataLookup for every key, rebound to the
 * key last asked for and reading and writing the wrapped map. It works over node maps, edge maps
 * and a plain DataMap, and with two maps it writes to the first and reads from the second.
 */
package app.layout.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.graph.DataMap;
import app.graph.Edge;
import app.graph.EdgeMap;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeMap;
import org.junit.Test;

public class NodeDataAdapterTest
{
  @Test
  public void answersEveryKeyWithSharedLookupReachingWrappedValues()
  {
    Graph graph = new Graph();
    Node a = graph.createNode();
    Node b = graph.createNode();
    Edge e = graph.createEdge(a, b);
    NodeMap nodes = graph.createNodeMap();
    nodes.set(a, "A");
    NodeDataAdapter adapter = new NodeDataAdapter(nodes);

    DataLookup lookup = (DataLookup) adapter.get(a);
    assertEquals("A", lookup.get());
    // The same lookup comes back for b and is now bound to b, so the reference taken for a reads
    // b's missing value.
    assertSame(lookup, adapter.get(b));
    assertNull(lookup.get());
    assertEquals("A", ((DataLookup) new NodeDataAdapter((DataMap) nodes).get(a)).get());
    // Because the lookup is bound to b, the write lands on b, not a.
    lookup.set("B");
    assertEquals("B", nodes.get(b));

    EdgeMap edges = graph.createEdgeMap();
    edges.set(e, "E");
    assertEquals("E", ((DataLookup) new NodeDataAdapter(edges).get(e)).get());

    NodeMap in = graph.createNodeMap();
    NodeMap out = graph.createNodeMap();
    in.set(a, "in");
    // With two maps, reads come from the second and writes go to the first, leaving the read map
    // untouched.
    DataLookup pair = (DataLookup) new NodeDataAdapter(out, in).get(a);
    assertEquals("in", pair.get());
    pair.set("out");
    assertEquals("out", out.get(a));
    assertEquals("in", in.get(a));
  }
}
