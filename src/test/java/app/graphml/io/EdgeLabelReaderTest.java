/*
 * Checks that the edge label reader builds labels from y:EdgeLabel elements on one straight edge.
 * It covers named, free, slider and custom label models, plus the fallbacks for an unknown name
 * and an incomplete location. Each read adds a new label to the same edge, so the helper compares
 * the result with the last label.
 */
package app.graphml.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.formats.graphml.input.ElementReader;
import app.formats.graphml.input.ReadContext;
import app.formats.graphml.input.ReadEvent;
import app.graph.Node;
import app.layout.RotatedSliderModel;
import app.layout.RotatedSliderParameter;
import app.table.Document;
import app.table.EdgeLabel;
import app.table.EdgeRealizerContext;
import app.table.SmartLabelParameter;
import graphml.io.GraphMLNamespaces;
import graphml.io.input.GraphMLParser;
import graphml.io.input.ParseContext;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class EdgeLabelReaderTest {
  private final Document doc = new Document();
  private final EdgeRealizerContext edge;
  /**
   * The read context wraps a parse context over the test document; the reader finds the edge view
   * and the element readers in its lookups.
   */
  private final ReadContext context = new ReadContext(new ParseContext(doc));

  public EdgeLabelReaderTest() {
    Node s = doc.createNode();
    Node t = doc.createNode();
    doc.setCenter(s, 0, 0);
    // The edge runs from (0, 0) to (100, 0), a length of 100, which the expected ratios below
    // depend on.
    doc.setCenter(t, 100, 0);
    edge = doc.getEdgeRealizer(doc.createEdge(s, t));
    context.setCurrentItem(edge.getEdge());
    context.setLookup(ContextKeys.EDGE_REALIZER, edge);
    // Registers the element readers as a list under ElementReader.class for the reader to look up.
    context.setLookup(ElementReader.class, Arrays.asList(new RealizerReader(), new EdgeLabelReader()));
  }

  private EdgeLabel read(String attributes, String content) throws Exception {
    // The y prefix is declared on the element itself, so each snippet parses as a document of its
    // own.
    String xml = "<y:EdgeLabel xmlns:y='" + GraphMLNamespaces.GRAPHML_NS + "' " + attributes + ">" + content
        + "</y:EdgeLabel>";
    ReadEvent event = new ReadEvent(context, GraphMLParser.readDocument(
        new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
    new EdgeLabelReader().read(event);
    EdgeLabel label = (EdgeLabel) event.getResult();
    // The reader must both return the label as the event result and add it as the edge's last
    // label.
    assertSame(label, edge.getLabel(edge.labelCount() - 1));
    return label;
  }

  /** Each kind of model attribute. */
  @Test
  public void readsEachKindOfModel() throws Exception {
    EdgeLabel named = read("modelName='side' distance='5' ratio='0.25' modelPosition='left' "
        + "preferredPlacement='at_target'", "Hi<y:PreferredPlacementDescriptor placement='at_source' side='right'/>");
    assertEquals("Hi", named.getText());
    assertEquals(EdgeLabel.SIDE, named.getModel());
    assertEquals(5, named.getDistance(), 0);
    assertEquals(0.25, named.getRatio(), 0);
    assertEquals(SmartLabelParameter.LEFT, named.getModelPosition());
    // The preferredPlacement attribute and the nested PreferredPlacementDescriptor are read
    // separately, as at_target and at_source.
    assertEquals(EdgeLabel.AT_TARGET, named.getPreferredPlacement());
    assertEquals(EdgeLabel.AT_SOURCE, named.getPreferredPlacementDescriptor().getPlacement());

    // the source point is (0, 0): 10 along the edge, 5 to its left
    SmartLabelParameter free = (SmartLabelParameter) read("modelName='free' x='10' y='-5'", "").getModelParameter();
    // Ratio 10 / 100 = 0.1, and distance |-5| = 5.
    assertEquals(0.1, free.getRatio(), 1e-9);
    assertEquals(5, free.getDistance(), 1e-9);
    assertEquals(SmartLabelParameter.LEFT, free.getPosition());

    EdgeLabel slider = read("modelName='side_slider' x='50' y='10'", "");
    RotatedSliderParameter p = (RotatedSliderParameter) slider.getModelParameter();
    // An x of 50 on the 100-long edge gives ratio 0.5, and the label location keeps x = 50.
    assertEquals(0.5, p.getRatio(), 1e-9);
    assertEquals(false, p.getInvertingSign());
    assertEquals(50, slider.getLocation().getX(), 1e-9);

    EdgeLabel custom = read("modelName='custom'", "<y:LabelModel><y:RotatedSliderEdgeLabelModel mode='side_slider' "
        + "distance='3'/></y:LabelModel><y:ModelParameter><y:RotatedSliderEdgeLabelModelParameter ratio='0.3' "
        + "segment='0' invertingSign='true'/></y:ModelParameter>");
    assertEquals(RotatedSliderModel.SIDE_SLIDER, ((RotatedSliderModel) custom.getLabelModel()).getMode());
    assertTrue(((RotatedSliderParameter) custom.getModelParameter()).getInvertingSign());
    // The model distance of 3 is expected to put the label at y = -3.
    assertEquals(-3, custom.getLocation().getY(), 1e-9);
    // A label with only child elements has empty text, not null.
    assertEquals("", custom.getText());
  }

  @Test
  public void keepsModelWhenNameOrLocationMissing() throws Exception {
    EdgeLabel unknown = read("modelName='nosuch' ratio='0.75'", "");
    // An unknown model name keeps the default CENTER model, yet the ratio is still read.
    assertEquals(EdgeLabel.CENTER, unknown.getModel());
    assertEquals(0.75, unknown.getRatio(), 0);
    // A slider location with an x but no y yields no model parameter.
    assertNull(read("modelName='center_slider' x='50'", "").getModelParameter());
  }
}
