/*
 * Builds a document with plain and configured node views, a bend and two kinds of edge labels. It
 * writes the document once through the app writer to a file and once through the engine to memory,
 * checks the file's content and that both outputs match, then reads the file back to check that
 * views of the same kinds are recreated. One configuration is removed after writing, so the read
 * meets a missing configuration and must warn about it. JUnit creates a new instance for each
 * test, so this setup runs before every test.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.formats.graphml.input.CreationProperties;
import app.formats.graphml.input.ReadContext;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.DataNode;
import app.table.Document;
import app.table.EdgeLabel;
import app.table.EdgeRealizerContext;
import app.table.GraphView;
import app.table.RealizerConfigRegistry;
import app.table.SmartLabelModel;
import app.table.SmartLabelParameter;
import app.writer.GraphMlWriter;
import graphml.io.GraphMLIOHandler;
import graphml.io.input.ParseContext;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

public class ViewGraphMLTest {
  private final Document doc = new Document();
  private final File file;
  private final ByteArrayOutputStream engineXml = new ByteArrayOutputStream();

  public ViewGraphMLTest() throws Exception {
    file = File.createTempFile("views", ".graphml");
    file.deleteOnExit();
    // Registers two named configurations; "dropped" is removed again once both writes are done.
    RealizerConfigRegistry registry = DataNode.getFactory();
    registry.configure("known", registry.createMap());
    registry.configure("dropped", registry.createMap());
    GraphView plain = new GraphView();
    // A frame at (10, 20), 40 by 30; its bounds are compared after reading.
    plain.setFrame(10, 20, 40, 30);
    Node a = doc.createNode(plain);
    Node b = doc.createNode(new DataNode("known"));
    doc.setCenter(b, 200, 35);
    Node c = doc.createNode(new DataNode("dropped"));
    // A node view with no tag, which is read back with the default tag.
    doc.createNode(new DataNode());
    EdgeRealizerContext view = doc.getEdgeRealizer(doc.createEdge(a, b));
    view.addBend(100, 100);
    EdgeLabel label = view.createLabel();
    // The ampersand tests escaping and is expected as &amp; in the file.
    label.setText("a & b");
    label.setLabelModel(new SmartLabelModel(), new SmartLabelParameter(1, 0.5, 3, true, SmartLabelParameter.RIGHT, 0));
    view.addLabel(label);
    EdgeLabel slider = view.createLabel();
    slider.setModel(EdgeLabel.SIDE_SLIDER);
    // The parameter is taken from the point (50, 60), so the location read back can be compared
    // with this label's.
    slider.setModelParameter(slider.getModelParameterAt(50, 60));
    view.addLabel(slider);
    doc.createEdge(b, c);
    new GraphMlWriter().write(doc, file.getPath());
    // the engine's own write, to give the same GraphML
    GraphMLIOHandler handler = new GraphMLIOHandler();
    // The serializer manager sets up the handler before it writes; the output stays in memory for
    // the comparison in writesViewsAsGraphicsData.
    new RealizerSerializerManager().configure(handler);
    handler.write(doc, engineXml);
    registry.removeConfig("dropped");
  }

  /** Views are written as graphics data. */
  @Test
  public void writesViewsAsGraphicsData() throws Exception {
    String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    assertTrue(xml, xml.contains("nodegraphics") && xml.contains("edgegraphics"));
    assertTrue(xml, xml.contains("<y:NodeView") && xml.contains("configuration=\"known\""));
    assertTrue(xml, xml.contains("<y:Point x=\"100.0\" y=\"100.0\"/>"));
    assertTrue(xml, xml.contains("modelName=\"custom\">a &amp; b") && xml.contains("<SmartEdgeLabelModelParameter"));
    // Both outputs must be identical, including indentation and namespace declarations.
    assertEquals(xml, engineXml.toString("UTF-8"));
  }

  /** Read back, nodes and edges are created with views of the same kind. */
  @Test
  public void readsViewsBack() throws Exception {
    Document read = new Document();
    PrintStream err = System.err;
    ByteArrayOutputStream warnings = new ByteArrayOutputStream();
    // Warnings printed to System.err during the read are captured; the finally block restores the
    // stream even if reading fails.
    System.setErr(new PrintStream(warnings, true));
    try {
      new GraphMlWriter().read(read, file.toURI().toURL());
    } finally {
      System.setErr(err);
    }
    GraphView plain = read.getView(read.firstNode());
    assertFalse(plain instanceof DataNode);
    assertEquals(doc.getView(doc.firstNode()).getBounds(), plain.getBounds());
    DataNode known = (DataNode) read.getView(node(read, 1));
    assertEquals("known", known.getTag());
    assertEquals(200, known.getCenterX(), 0);
    assertEquals("dropped", ((DataNode) read.getView(node(read, 2))).getTag());
    // After reading, "dropped" is among the configuration names again, and it is the only one
    // warned about.
    assertTrue(DataNode.getFactory().getConfigurationNames().contains("dropped"));
    assertTrue(warnings.toString(), warnings.toString().contains("dropped"));
    assertFalse(warnings.toString().contains("known") || warnings.toString().contains("DEFAULT"));
    assertEquals(new DataNode().getTag(), ((DataNode) read.getView(node(read, 3))).getTag());

    EdgeRealizerContext view = read.getEdgeRealizer(edge(read));
    assertEquals(1, view.bendCount());
    assertEquals(100, view.getBend(0).getY(), 0);
    assertEquals(2, view.labelCount());
    EdgeLabel label = view.getLabel(0);
    assertEquals("a & b", label.getText());
    assertEquals(SmartLabelParameter.RIGHT, ((SmartLabelParameter) label.getModelParameter()).getPosition());
    assertEquals(EdgeLabel.SIDE_SLIDER, view.getLabel(1).getModel());
    EdgeLabel before = doc.getEdgeRealizer(edge(doc)).getLabel(1);
    // The side slider label keeps its location through writing and reading.
    assertEquals(before.getLocation(), view.getLabel(1).getLocation());
  }

  @Test
  public void factoryTakesNodeLayoutWithoutView() {
    Document d = new Document();
    ReadContext context = new ReadContext(new ParseContext(d));
    CreationProperties properties = new CreationProperties();
    context.setLookup(CreationProperties.class, properties);
    GraphView layout = new GraphView();
    layout.setFrame(5, 6, 7, 8);
    properties.put(CreationProperties.NODE_LAYOUT, layout);
    GraphMLRealizerFactory factory = new GraphMLRealizerFactory();
    // With a NODE_LAYOUT creation property the factory uses its bounds; once the properties are
    // cleared, it uses the default node view's bounds.
    assertEquals(new Rectangle2D.Double(5, 6, 7, 8), d.getView(factory.createNodeRealizer(context)).getBounds());
    properties.clear();
    assertEquals(d.getDefaultNodeView().getBounds(), d.getView(factory.createNodeRealizer(context)).getBounds());
  }

  private static Node node(Document d, int index) {
    // Advances the cursor index times from the first node, so index 1 is the second node; index
    // must be below the node count.
    NodeCursor c = d.nodes();
    for (int i = 0; i < index; i++) {
      c.next();
    }
    return c.node();
  }

  private static Edge edge(Document d) {
    // The first edge, from a to b, which carries the bend and both labels.
    return d.edges().edge();
  }
}
