/*
 * Checks GraphCopier on a three-node cycle a->b->c->a: copying whole graphs, node subsets and
 * chosen edges, copying into an existing graph, and copying data maps, providers and view styles
 * when the matching flags are set. The fields are rebuilt for each test, so the second test's maps
 * and self-copy never reach the first. The helper at reads a node or an edge by its position in
 * the graph's order, which is how copies are matched to originals.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.graph.DataMap;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.GraphCopyFactory;
import app.graph.Node;
import app.graph.NodeList;
import app.table.Document;

import java.util.HashMap;

import org.junit.Test;

public class GraphCopierTest
{
  private final Graph g = new Graph();
  private final Node a = g.createNode();
  private final Node b = g.createNode();
  private final Node c = g.createNode();
  private final Edge ab = g.createEdge(a, b);
  private final Edge bc = g.createEdge(b, c);
  private final Edge ca = g.createEdge(c, a);

  private static NodeList nodes(Node[] n)
  {
    NodeList list = new NodeList();
    for (int i = 0; i < n.length; i++)
    {
      list.add(n[i]);
    }
    return list;
  }

  private static Object at(Graph graph, boolean node, int i)
  {
    // Builds a fresh list from the graph's cursor each call, so the index always reflects the
    // current order.
    return (node ? new NodeList(graph.nodes()) : new EdgeList(graph.edges())).get(i);
  }

  @Test
  public void copiesGraphsSubgraphsAndSelections()
  {
    GraphCopier copier = new GraphCopier();
    Graph whole = copier.copy(g);
    assertEquals(3, whole.nodeCount());
    assertEquals(3, whole.edgeCount());

    // Only the edge c->a has both ends among a and c, so the copy has one edge.
    Graph part = copier.copyGraph(g, nodes(new Node[] {a, c}).nodes());
    assertEquals(2, part.nodeCount());
    assertEquals(1, part.edgeCount());
    Edge e = (Edge) at(part, false, 0);
    // Copies keep the source order, a at index 0 and c at index 1, so the copied c->a runs from
    // index 1 to index 0.
    assertEquals(1, e.source().index());
    assertEquals(0, e.target().index());

    Graph target = new Graph();
    // The target is empty here, so the three nodes returned are the only nodes it holds.
    assertEquals(3, copier.copySubgraph(g, target).size());
    EdgeList only = new EdgeList();
    only.add(ab);
    only.add(ca);
    // Of the chosen edges only a->b has both ends among the copied nodes, so the target grows to 5
    // nodes and 4 edges.
    NodeList copies = copier.copyInto(g, nodes(new Node[] {a, b}).nodes(), only.edges(), target);
    assertEquals(5, target.nodeCount());
    assertEquals(4, target.edgeCount());
    e = (Edge) at(target, false, 3);
    assertEquals(copies.get(0), e.source());
    assertEquals(copies.get(1), e.target());
  }

  @Test
  public void flagsCarryDataStyleAndKeyedValues()
  {
    g.createNodeMap().setInt(c, 5);
    g.createEdgeMap().set(bc, "w");
    DataMap labels = MapWrappers.wrap(new HashMap());
    labels.set(a, "A");
    labels.set(ca, "CA");
    g.addDataProvider("label", labels);

    GraphCopier copier = new GraphCopier();
    Graph plain = copier.copy(g);
    // Without flags, no node map and no data provider reach the copy.
    assertEquals(0, plain.getRegisteredNodeMaps().length);
    assertNull(plain.getDataProvider("label"));

    copier.setCopyDataFlag(true);
    copier.setCopyStyleFlag(true);
    copier.setCopyLabelFlag(true);
    Graph full = copier.copy(g);
    // With all three flags, index 2 is c's copy with value 5, edge index 1 is b->c's copy and edge
    // index 2 is c->a's copy.
    assertEquals(5, full.getRegisteredNodeMaps()[0].getInt(at(full, true, 2)));
    assertEquals("w", full.getRegisteredEdgeMaps()[0].get(at(full, false, 1)));
    assertEquals("A", full.getDataProvider("label").get(at(full, true, 0)));
    assertEquals("CA", full.getDataProvider("label").get(at(full, false, 2)));

    Document doc = new Document();
    Node n = doc.createNode();
    doc.getView(n).setLabelText("n");
    doc.getEdgeView(doc.createEdge(n, n)).setLabelText("loop");
    Document plainDoc = new Document();
    new GraphCopier().copySubgraph(doc, plainDoc);
    // A copy made without the style flag keeps no label text.
    assertEquals("", plainDoc.getView(plainDoc.firstNode()).getLabelText());
    Document styled = new Document();
    copier.copySubgraph(doc, styled);
    assertEquals("n", styled.getView(styled.firstNode()).getLabelText());
    assertEquals("loop", styled.getEdgeView((Edge) at(styled, false, 0)).getLabelText());
    final Document mine = new Document();
    // The factory's graph is returned by copy itself, so the caller receives the instance it
    // supplied.
    GraphCopier own = new GraphCopier(new GraphCopyFactory()
    {
      public Graph createGraph()
      {
        return mine;
      }
    });
    own.setCopyStyleFlag(true);
    assertSame(mine, own.copy(doc));
    assertEquals("n", mine.getView(mine.firstNode()).getLabelText());

    // Copying g into itself doubles it to 6 nodes and 6 edges, and the label provider gains
    // entries for the copies at node index 3 and edge index 5.
    copier.copyInto(g, g.nodes(), g);
    assertEquals(6, g.nodeCount());
    assertEquals(6, g.edgeCount());
    assertEquals("A", labels.get(at(g, true, 3)));
    assertEquals("CA", labels.get(at(g, false, 5)));
  }
}
