/*
 * Wires view serializers and readers into a GraphMLIOHandler for documents, while other graphs
 * keep the default element factory and get no graphics keys. The constructor builds one handler
 * list shared by the node and edge graphics serializers and one reader list; configure then
 * installs a writer configurator and an element factory. For each node or edge element the factory
 * builds a fresh read context, finds the graphics data by matching key definitions against the
 * serializer's properties, deserializes the view into the creation properties and lets the
 * realizer factory build the element. Edge labels are read only after the edge exists, because
 * they need the new edge view.
 */
package app.graphml.io;

import app.formats.graphml.input.CreationProperties;
import app.formats.graphml.input.DomUtil;
import app.formats.graphml.input.ElementEvent;
import app.formats.graphml.input.ElementHandler;
import app.formats.graphml.input.ElementReader;
import app.formats.graphml.input.GraphElementFactory;
import app.formats.graphml.input.ReadContext;
import app.formats.graphml.output.DataProperty;
import app.formats.graphml.output.GraphicsDataSerializer;
import app.formats.graphml.output.SerializationHandler;
import app.graph.GraphEdge;
import app.graph.GraphNode;
import app.table.Document;
import graphml.io.GraphMLConstants;
import graphml.io.GraphMLIOHandler;
import graphml.io.KeyScope;
import graphml.io.input.ElementFactory;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.KeyDefinition;
import graphml.io.input.ParseContext;
import graphml.io.output.GraphMLWriter;
import graphml.io.output.WriterConfigurator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Joins node and edge views to the GraphML import and export of a {@link Document}.
 * <p>Writing: a node graphics key ({@link NodeGraphicsSerializer}) and an edge graphics key
 * ({@link EdgeGraphicsSerializer}); the views go through the registered
 * {@link SerializationHandler}s: the node view serializer, the {@link CustomRealizerWriter} that
 * writes edge views with the first fitting {@link RealizerSerializer}, and the label model
 * serializers.</p>
 * <p>Reading: each node and edge is created by the {@link GraphMLRealizerFactory} with the view
 * read from its graphics data as creation property; then the edge's <code>EdgeLabel</code>s are
 * read by the {@link EdgeLabelReader} with the new edge view under
 * {@link ContextKeys#EDGE_REALIZER}. A data node's configuration goes through the
 * {@link ConfigurationAttributeHandler}; the graph element's attributes are read once per graph
 * through the {@link ElementAttributeHandler}, into the read's lookup under the graph element (the
 * {@link ElementEvent}, whose result is the {@link GraphAttributeData}). Without a document, plain
 * nodes and edges are made.</p>
 */
public class RealizerSerializerManager {
  /**
   * ViewSerializer is first in this list and accepts every edge view, so an entry appended after
   * it is never the first fitting one.
   */
  private final List<RealizerSerializer> serializers = new ArrayList<RealizerSerializer>();
  private final List handlers = new ArrayList();
  private final List readers = new ArrayList();
  private final ConfigurationResolver configurationResolver = new ConfigurationAttributeHandler(this);
  private final ElementHandler graphHandler = new ElementAttributeHandler(this);
  private final GraphElementFactory factory = new GraphMLRealizerFactory();
  private final GraphicsDataSerializer nodeGraphics = new NodeGraphicsSerializer();
  private final GraphicsDataSerializer edgeGraphics = new EdgeGraphicsSerializer();

  public RealizerSerializerManager() {
    ViewSerializer views = new ViewSerializer();
    // ViewSerializer is both a RealizerSerializer and a SerializationHandler, so it is registered
    // in both lists.
    serializers.add(views);
    handlers.add(views);
    handlers.add(new CustomRealizerWriter(this));
    handlers.add(new SmartEdgeLabelModelSerializer());
    handlers.add(new RotatedSliderEdgeLabelModelSerializer());
    readers.add(new RealizerReader());
    readers.add(new EdgeLabelReader());
    // Both graphics serializers are given the same handler list, so node data and edge data pass
    // through the same handlers.
    nodeGraphics.setSerializationHandlers(handlers);
    edgeGraphics.setSerializationHandlers(handlers);
  }

  /**
   * Returns the live list, so callers can register further serializers; the list order decides
   * which one fits first.
   */
  static List<RealizerSerializer> getSerializers(RealizerSerializerManager manager) {
    return manager.serializers;
  }

  /**
   * Registers the graphics keys for writing and the view creation for reading with the handler.
   */
  public void configure(GraphMLIOHandler handler) {
    handler.addWriterConfigurator(new WriterConfigurator() {
      public void configure(GraphMLWriter writer) {
        // The graph is checked for each writer, so one handler can write documents with views and
        // plain graphs without them.
        if (writer.getGraph() instanceof Document) {
          writer.addOutputHandler(nodeGraphics, KeyScope.NODE);
          writer.addOutputHandler(edgeGraphics, KeyScope.EDGE);
        }
      }
    });
    handler.setElementFactory(new ElementFactory() {
      public Object createNode(ParseContext context, Element node) throws GraphMLParseException {
        if (!(context.getGraph() instanceof Document)) {
          return ElementFactory.DEFAULT.createNode(context, node);
        }
        // A node's parent element is its graph element; that element's attributes are read when
        // the graph's first node is created and are cached after that.
        readGraphAttributes(context, (Element) node.getParentNode());
        ReadContext rc = readContext(context, nodeGraphics, node);
        return factory.createNodeRealizer(rc);
      }

      public Object createEdge(ParseContext context, Object source, Object target, Element edge)
          throws GraphMLParseException {
        if (!(context.getGraph() instanceof Document)) {
          return ElementFactory.DEFAULT.createEdge(context, source, target, edge);
        }
        ReadContext rc = readContext(context, edgeGraphics, edge);
        GraphNode s = (GraphNode) source;
        GraphNode t = (GraphNode) target;
        // Each end gets its own edge layout from the factory, built from the same context before
        // the edge is created.
        GraphEdge e = factory.createEdgeRealizer(rc, s, factory.createEdgeLayout(rc, s), t,
            factory.createEdgeLayout(rc, t));
        // The graphics element is looked up again here, because readContext kept only the
        // deserialized view.
        Element view = graphics(context, edgeGraphics, edge);
        if (view != null) {
          // The current item and the edge view under EDGE_REALIZER are set before the labels are
          // deserialized, so the label readers find the new edge view under that key.
          rc.setCurrentItem(e);
          rc.setLookup(ContextKeys.EDGE_REALIZER, ((Document) rc.getGraph()).getEdgeRealizer(e));
          for (Iterator i = DomUtil.children(view, "EdgeLabel").iterator(); i.hasNext(); ) {
            rc.deserialize((Node) i.next());
          }
        }
        return e;
      }
    });
  }

  /**
   * A read context with the readers, the configuration resolver and creation properties holding
   * the view read from the element's graphics data, if any.
   */
  private ReadContext readContext(ParseContext context, GraphicsDataSerializer key, Element element)
      throws GraphMLParseException {
    // Each element gets its own context, so the creation properties of one element never carry
    // over to the next.
    ReadContext rc = new ReadContext(context);
    rc.setLookup(ElementReader.class, readers);
    rc.setLookup(ConfigurationResolver.class, configurationResolver);
    CreationProperties properties = new CreationProperties();
    rc.setLookup(CreationProperties.class, properties);
    Element view = graphics(context, key, element);
    if (view != null) {
      // Without matching graphics data the creation properties stay empty.
      properties.put(CreationProperties.REALIZER, rc.deserialize(view));
    }
    return rc;
  }

  /**
   * The content of the element's data for a key with the serializer's properties, or null.
   */
  private static Element graphics(ParseContext context, GraphicsDataSerializer key, Element element) {
    // Only the first data child whose key matches is used, and its first child element is the
    // view; a key id without a definition is passed over.
    for (Iterator i = DomUtil.children(element, GraphMLConstants.DATA).iterator(); i.hasNext(); ) {
      Element data = (Element) i.next();
      KeyDefinition definition = context.getKeyDefinition(data.getAttribute(GraphMLConstants.KEY));
      if (definition != null && hasProperties(definition.getElement(), key)) {
        return DomUtil.firstChildElement(data);
      }
    }
    return null;
  }

  private static boolean hasProperties(Element keyElement, GraphicsDataSerializer key) {
    // Every property name and value of the serializer must equal the attribute on the key element;
    // with no properties, any defined key matches.
    for (Iterator i = key.getPropertyNames().iterator(); i.hasNext(); ) {
      DataProperty p = (DataProperty) i.next();
      if (!p.getValue().equals(keyElement.getAttribute(p.getName()))) {
        return false;
      }
    }
    return true;
  }

  private void readGraphAttributes(ParseContext context, Element graph) {
    // The graph element itself is the lookup key, so the handler runs once per graph however many
    // nodes it has; the event is stored, not its result.
    if (context.lookup(graph) == null) {
      ElementEvent event = new ElementEvent(graph);
      graphHandler.processElement(event);
      context.setLookup(graph, event);
    }
  }
}
