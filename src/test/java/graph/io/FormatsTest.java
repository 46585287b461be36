/*
 * Round-trips graphs through the GML and TGF readers and writers and checks what happens on
 * malformed input. The helper sample builds a three-node document with labels, one frame and a
 * labelled edge; run points a format at a file URL and runs it on a document; labels flattens node
 * labels and edge endpoints into one string so two documents can be compared. The import tests
 * show that reading replaces whatever the document held, while a failed read leaves it untouched.
 * GraphMlFormatTest and ImageOutputTest reuse these helpers.
 */
package graph.io;

import static org.junit.Assert.*;

import app.graph.ConfigurableFormat;
import app.graph.Edge;
import app.graph.Node;
import app.table.Document;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FormatsTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /** A -e1-> B -> "C & \"D\"", A at (0,0) 30x30, B at (100,50) 40x20. */
  static Document sample()
  {
    Document doc = new Document();
    Node a = doc.createNode();
    Node b = doc.createNode();
    Node c = doc.createNode();
    doc.getView(a).setLabelText("A");
    doc.getView(b).setLabelText("B");
    doc.getView(b).setFrame(100, 50, 40, 20);
    doc.getView(c).setLabelText("C & \"D\" \u00e4");
    doc.getEdgeView(doc.createEdge(a, b)).setLabelText("e1");
    doc.createEdge(b, c);
    return doc;
  }

  static File run(ConfigurableFormat format, Document doc, File file) throws Exception
  {
    ((GraphFormat) format).setDocumentUrl(file.toURI().toURL());
    format.run(doc, null);
    return file;
  }

  static String labels(Document doc)
  {
    StringBuilder s = new StringBuilder();
    // Nodes are written as label|, and edges as sourceIndex>targetIndex:label|, in cursor order.
    for (app.graph.NodeCursor c = doc.nodes(); c.ok(); c.next())
      s.append(doc.getView(c.node()).getLabelText()).append('|');
    for (app.graph.EdgeCursor c = doc.edges(); c.ok(); c.next())
    {
      Edge e = c.edge();
      s.append(e.source().index()).append('>').append(e.target().index()).append(':')
          .append(doc.getEdgeView(e).getLabelText()).append('|');
    }
    return s.toString();
  }

  private File write(String name, String text) throws Exception
  {
    File file = folder.newFile(name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file;
  }

  @Test
  public void gmlExportReadsBackWithLabelsAndGeometry() throws Exception
  {
    Document doc = sample();
    File file = run(new GmlOutput(), doc, new File(folder.getRoot(), "g.gml"));
    // A successful export marks the document as saved.
    assertTrue(doc.isSaved());
    Document back = new Document();
    run(new GmlInput(), back, file);
    assertEquals(labels(doc), labels(back));
    assertEquals(doc.getView(doc.nodes().node()).getBounds(), back.getView(back.nodes().node()).getBounds());
    assertEquals(doc.getBoundingBox(), back.getBoundingBox());
  }

  @Test
  public void gmlImportReadsNodesEdgesAndGraphics() throws Exception
  {
    File file = write("in.gml", "# comment\nCreator \"x\"\ngraph [ directed 1\n"
        + " node [ id 7 label \"a&amp;b&#228;\" graphics [ x 50 y 20 w 60 h 10 fill \"#FF0000\" ] ]\n"
        + " node [ id 3 ]\n edge [ source 3 target 7 label \"e\" ] ]\n");
    Document doc = sample();
    // The sample's three nodes are replaced by the two read from the file.
    run(new GmlInput(), doc, file);
    assertEquals("a&b\u00e4||1>0:e|", labels(doc));
    // x and y give the centre, so w 60 and h 10 place the corner at 50-30=20 and 20-5=15.
    assertEquals(new java.awt.geom.Rectangle2D.Double(20, 15, 60, 10), doc.getView(doc.firstNode()).getBounds());
  }

  @Test
  public void malformedGmlLeavesTheDocumentAsItWas() throws Exception
  {
    Document doc = sample();
    String before = labels(doc);
    // Both an edge to the undeclared id 2 and an unclosed bracket leave the labels as they were.
    run(new GmlInput(), doc, write("bad.gml", "graph [ node [ id 1 ] edge [ source 1 target 2 ] ]"));
    assertEquals(before, labels(doc));
    run(new GmlInput(), doc, write("open.gml", "graph [ node [ id 1 ]"));
    assertEquals(before, labels(doc));
  }

  @Test
  public void tgfExportLeavesOutIgnoredNodeLabels() throws Exception
  {
    TgfOutput out = new TgfOutput();
    out.getSettingsMap().set(TgfOutput.IGNORE_NODE_LABELS_KEY, Boolean.TRUE);
    File file = run(out, sample(), new File(folder.getRoot(), "g.tgf"));
    // Node lines hold only the 1-based ids, a # line separates them from the edges, and edges
    // carry their labels.
    assertEquals("1\n2\n3\n#\n1 2 e1\n2 3\n",
        new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    Document back = new Document();
    run(new TgfInput(), back, file);
    assertEquals("|||0>1:e1|1>2:|", labels(back));
  }

  @Test
  public void tgfImportIgnoresEdgeLabelsWhenAsked() throws Exception
  {
    // Node ids are a and b, the rest of each line is the label with extra spaces trimmed, the
    // blank line is skipped, and the line starting with # begins the edges.
    File file = write("in.tgf", "a First node\n\nb  B\n# edges\na b label one\nb a\n");
    TgfInput in = new TgfInput();
    in.getSettingsMap().set(TgfInput.IGNORE_EDGE_LABELS_KEY, Boolean.TRUE);
    Document doc = new Document();
    run(in, doc, file);
    assertEquals("First node|B|0>1:|1>0:|", labels(doc));
  }

  @Test
  public void tgfEdgeAtUnknownNodeLeavesTheDocumentAsItWas() throws Exception
  {
    Document doc = sample();
    String before = labels(doc);
    // The edge names node 2, which is never declared, so the whole read is rejected.
    run(new TgfInput(), doc, write("bad.tgf", "1 A\n#\n1 2\n"));
    assertEquals(before, labels(doc));
  }

  @Test(expected = IllegalStateException.class)
  public void exportWithoutUrlFails()
  {
    // No document URL has been set, so the export throws IllegalStateException.
    new GmlOutput().run(sample(), null);
  }
}
