/*
 * Checks that SequenceLayouter asks its Layerer for a layer per node and builds Layers from the
 * answer. A stub layerer writes fixed layers into the map it is given, reports one edge as
 * reversed and returns the layer count. The layouter must reverse that edge back and drop its
 * temporary node map; the second test shows a null layerer is refused both at construction and
 * later.
 */
package app.layout.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.graph.Edge;
import app.graph.Node;
import app.layout.LayoutGraph;
import app.layout.hierarchic.Layerer;
import org.junit.Test;

public class SequenceLayouterTest
{
  @Test
  public void assignsLayersFromLayererAndReversesCollectedEdges()
  {
    final LayoutGraph graph = new LayoutGraph();
    final Node a = graph.createNode();
    final Node b = graph.createNode();
    final Node c = graph.createNode();
    graph.createEdge(a, b);
    final Edge back = graph.createEdge(b, a);
    // Indexed by node index: a and c go to layer 1, b to layer 0.
    final int[] layerOf = {1, 0, 1};
    Layerer layerer = (g, map, reversed) -> {
      for (Node n : new Node[] {a, b, c})
      {
        map.setInt(n, layerOf[n.index()]);
      }
      // Reporting b->a as reversed tells the layouter to turn it round afterwards.
      reversed.add(back);
      // The returned count becomes the number of layers.
      return 2;
    };
    Layers layers = new Layers();

    new SequenceLayouter(layerer).assignLayers(graph, layers, null);

    assertEquals(2, layers.size());
    assertEquals(1, layers.getLayer(0).getNodes().size());
    assertSame(b, layers.getLayer(0).getNodes().first());
    // Nodes sharing a layer keep node order: a before c.
    assertEquals(a, layers.getLayer(1).getNodes().get(0));
    assertEquals(c, layers.getLayer(1).getNodes().get(1));
    assertEquals(1, layers.getLayer(1).getIndex());
    // The edge created as b->a now runs a->b, reversed by the layouter.
    assertSame(a, back.source());
    assertSame(b, back.target());
    // The node map handed to the layerer is disposed of after use.
    assertEquals(0, graph.getRegisteredNodeMaps().length);
  }

  @Test
  public void refusesNullLayerer()
  {
    try
    {
      new SequenceLayouter(null);
      throw new AssertionError();
    }
    catch (IllegalArgumentException expected)
    {
    }
    SequenceLayouter layouter = new SequenceLayouter((g, m, e) -> 0);
    Layerer kept = layouter.getLayouter();
    try
    {
      layouter.setLayouter(null);
      throw new AssertionError();
    }
    catch (IllegalArgumentException expected)
    {
    }
    // A refused setter leaves the previous layerer in place.
    assertSame(kept, layouter.getLayouter());
  }
}
