/*
 * Checks that the smart and rotated slider serializers write models and parameters as single empty
 * elements carrying all their attributes, and that both leave other items unhandled.
 */
package app.graphml.io;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.formats.graphml.output.SerializationEvent;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.graph.Graph;
import app.layout.RotatedSliderModel;
import app.layout.RotatedSliderParameter;
import app.table.SmartLabelModel;
import app.table.SmartLabelParameter;
import graphml.io.output.GraphMLWriter;
import java.io.StringWriter;
import org.junit.Test;

public class LabelModelSerializerTest {
  private static final String NS = graphml.io.GraphMLNamespaces.GRAPHML_NS;
  private final StringWriter out = new StringWriter();
  private final XmlWriter writer = new XmlWriter(out);
  /**
   * The app write context wraps the engine's context; both write into the same XmlWriter and
   * StringWriter.
   */
  private final WriteContext context = new WriteContext(
      new graphml.io.output.WriteContext(new GraphMLWriter(new Graph(), writer), writer));

  private String write(app.formats.graphml.output.SerializationHandler handler, Object item) {
    SerializationEvent event = new SerializationEvent(context, item);
    handler.serialize(event);
    assertTrue(event.isHandled());
    // writeEndDocument flushes the writer. out is never cleared, so a second write returns both
    // outputs, which is why the assertions use contains.
    writer.writeEndDocument();
    return out.toString();
  }

  @Test
  public void writesSmartModelAndParameter() {
    SmartLabelModel model = new SmartLabelModel();
    model.setDefaultAngle(0.5);
    model.setAutoFlippingEnabled(true);
    String xml = write(new SmartEdgeLabelModelSerializer(), model);
    // No enclosing element declares the namespace, so the element gets its own default xmlns;
    // defaultDistance and autoRotationEnabled appear with values the test never set.
    assertTrue(xml, xml.contains("<SmartEdgeLabelModel xmlns=\"" + NS + "\" "
        + "defaultAngle=\"0.5\" defaultDistance=\"10.0\" autoRotationEnabled=\"false\" autoFlippingEnabled=\"true\"/>"));
    xml = write(new SmartEdgeLabelModelSerializer(),
        new SmartLabelParameter(2, 0.25, 4, true, SmartLabelParameter.LEFT, 1.5));
    assertTrue(xml, xml.contains("<SmartEdgeLabelModelParameter xmlns=\"" + NS + "\" "
        + "segment=\"2\" ratio=\"0.25\" distance=\"4.0\" distanceToCenter=\"true\" position=\"left\" angle=\"1.5\"/>"));
  }

  @Test
  public void writesRotatedSliderModelAndParameter() {
    RotatedSliderModel model = new RotatedSliderModel(RotatedSliderModel.SINGLE_SIDE_SLIDER);
    model.setDistance(3);
    String xml = write(new RotatedSliderEdgeLabelModelSerializer(), model);
    assertTrue(xml, xml.contains("<RotatedSliderEdgeLabelModel xmlns=\"" + NS + "\" angle=\"0.0\" "
        + "autoRotationEnabled=\"true\" distance=\"3.0\" distanceRelativeToEdge=\"true\" mode=\"single_side_slider\"/>"));
    // Ratio 0.75, segment 1 and invertingSign true, as the expected attributes show.
    xml = write(new RotatedSliderEdgeLabelModelSerializer(), new RotatedSliderParameter(0.75, 1, true));
    assertTrue(xml, xml.contains("<RotatedSliderEdgeLabelModelParameter xmlns=\"" + NS + "\" "
        + "ratio=\"0.75\" segment=\"1\" invertingSign=\"true\"/>"));
  }

  @Test
  public void leavesOtherItemsUnhandled() {
    // A string is neither a model nor a parameter, so both serializers must pass it by.
    SerializationEvent event = new SerializationEvent(context, "text");
    new SmartEdgeLabelModelSerializer().serialize(event);
    new RotatedSliderEdgeLabelModelSerializer().serialize(event);
    assertFalse(event.isHandled());
  }
}
