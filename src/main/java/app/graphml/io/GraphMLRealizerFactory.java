package app.graphml.io;

import app.formats.graphml.EdgeLayout;
import app.formats.graphml.input.CreationProperties;
import app.formats.graphml.input.GraphElementFactory;
import app.formats.graphml.input.ReadContext;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.layout.NodeLayout;
import app.table.DefaultEdgeLayout;
import app.table.Document;
import app.table.EdgeRealizerContext;
import app.table.GraphView;

/**
 * <p>
 *   Factory for creating {@link GraphNode nodes} and {@link GraphEdge edges}.
 *   Realizers and node layouts given in the creation properties are used when present.
 *   For edge layouts, a new instance of {@link DefaultEdgeLayout} is created.
 */
public class GraphMLRealizerFactory implements GraphElementFactory {
  /**
   * Precedence is: a realizer in the creation properties, then a node layout, then a default node.
   * The creation properties must be registered in the context, because the lookup result is used
   * without a null check.
   */
  @Override
  public GraphNode createNodeRealizer(ReadContext context) {
    Document graph = (Document) context.getGraph();
    CreationProperties properties = (CreationProperties) context.lookup(CreationProperties.class);

    GraphView nodeRealizer = (GraphView) properties.get(CreationProperties.REALIZER);
    if (nodeRealizer != null) {
      return graph.createNode(nodeRealizer);
    } else {
      NodeLayout nodeLayout = (NodeLayout) properties.get(CreationProperties.NODE_LAYOUT);
      if (nodeLayout != null) {
        // The size is given at creation, and the layout's x and y are applied afterwards as the
        // node's location.
        GraphNode node = graph.createSizedNode(nodeLayout.getWidth(), nodeLayout.getHeight());
        graph.setLocation(node, nodeLayout.getX(), nodeLayout.getY());
        return node;
      }
      return graph.createDefaultNode();
    }
  }

  public GraphEdge createEdgeRealizer(ReadContext context, GraphNode source, EdgeLayout sourceLayout, GraphNode target, EdgeLayout targetLayout) {
    Document graph = (Document) context.getGraph();
    CreationProperties properties = (CreationProperties) context.lookup(CreationProperties.class);

    // Uses the same key as for nodes, but here the value is cast to EdgeRealizerContext.
    EdgeRealizerContext edgeRealizer = (EdgeRealizerContext) properties.get(CreationProperties.REALIZER);

    if (edgeRealizer != null) {
      return graph.createEdge(source, target, edgeRealizer);
    } else {
      return graph.createDefaultEdge(source, target);
    }
  }

  /**
   * Always returns a fresh DefaultEdgeLayout. The context and the node are ignored.
   */
  public EdgeLayout createEdgeLayout(ReadContext context, GraphNode node) {
    return new DefaultEdgeLayout();
  }
}
