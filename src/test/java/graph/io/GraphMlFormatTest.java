/*
 * Checks the GraphML writer's element ids, key declarations, geometry attributes and escaping, and
 * that the reader restores the same labels and bounds and rejects files whose edges point at
 * undeclared nodes. Documents come from FormatsTest.sample, and files are written and read through
 * FormatsTest.run.
 */
package graph.io;

import static org.junit.Assert.*;

import app.table.Document;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GraphMlFormatTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void graphMlExportWritesNodesEdgesLabelsAndGeometry() throws Exception
  {
    Document doc = FormatsTest.sample();
    File file = FormatsTest.run(new GraphMlOutput(), doc, new File(folder.getRoot(), "g.graphml"));
    assertTrue(doc.isSaved());
    String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    // Ids are given by position, n0, n1 and e0, so the first edge links the first two nodes.
    assertTrue(xml, xml.contains("<edge id=\"e0\" source=\"n0\" target=\"n1\">"));
    assertTrue(xml, xml.contains("<key id=\"d0\" for=\"node\" "));
    assertTrue(xml, xml.contains(".type=\"nodegraphics\"/>"));
    assertTrue(xml, xml.contains("x=\"100.0\" y=\"50.0\" width=\"40.0\" height=\"20.0\" label=\"B\""));
    // The ampersand and the quotes are escaped, while ä is written unchanged in UTF-8.
    assertTrue(xml, xml.contains("label=\"C &amp; &quot;D&quot; \u00e4\""));
    assertTrue(xml, xml.contains("label=\"e1\""));
  }

  @Test
  public void graphMlImportReadsBackTheSameDocument() throws Exception
  {
    Document doc = FormatsTest.sample();
    // A label with a line break and a tab must survive the round trip.
    doc.getView(doc.firstNode()).setLabelText("A\r\n\tz");
    File file = FormatsTest.run(new GraphMlOutput(), doc, new File(folder.getRoot(), "g.graphml"));
    Document back = FormatsTest.sample();
    // The extra node and the sample content must vanish, because reading replaces the document's
    // contents.
    back.createNode();
    FormatsTest.run(new GraphMlInput(), back, file);
    assertEquals(FormatsTest.labels(doc), FormatsTest.labels(back));
    assertEquals(doc.getView(doc.nodes().node()).getBounds(), back.getView(back.nodes().node()).getBounds());
    assertEquals(doc.getBoundingBox(), back.getBoundingBox());
  }

  @Test
  public void unreadableGraphMlLeavesTheDocumentAsItWas() throws Exception
  {
    Document doc = FormatsTest.sample();
    String before = FormatsTest.labels(doc);
    File file = folder.newFile("bad.graphml");
    // The edge targets b, which is not declared, so the read fails and the document is left
    // unchanged.
    Files.write(file.toPath(), ("<graphml xmlns='http://graphml.graphdrawing.org/xmlns'><graph>"
        + "<node id='a'/><edge source='a' target='b'/></graph></graphml>").getBytes(StandardCharsets.UTF_8));
    FormatsTest.run(new GraphMlInput(), doc, file);
    assertEquals(before, FormatsTest.labels(doc));
  }
}
