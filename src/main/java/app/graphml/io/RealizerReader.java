/*
 * Turns DOM elements of the view namespace into view, label model and placement objects,
 * dispatching on the element's local name and returning the result through the read event.
 * Elements of other namespaces, non-element nodes and unknown names leave the event without a
 * result, so other readers can take them. Numeric attributes default to 0 when absent, flags are
 * true only for the exact text true, and enumerated codes map through the label constant tables.
 * Any malformed number, including a bad byte code, becomes a GraphMLReadException that names the
 * element.
 */
package app.graphml.io;

import app.formats.graphml.input.DomUtil;
import app.formats.graphml.input.ElementReader;
import app.formats.graphml.input.GraphMLReadException;
import app.formats.graphml.input.ReadContext;
import app.formats.graphml.input.ReadEvent;
import app.formats.legacy.LabelConstants;
import app.layout.PlacementDescriptor;
import app.layout.RotatedSliderModel;
import app.layout.RotatedSliderParameter;
import app.table.DataNode;
import app.table.EdgeRealizerContext;
import app.table.GraphView;
import app.table.SmartLabelModel;
import app.table.SmartLabelParameter;

import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads what {@link ViewSerializer}, {@link SmartEdgeLabelModelSerializer} and
 * {@link RotatedSliderEdgeLabelModelSerializer} write: node views (<code>NodeView</code>,
 * <code>DataNode</code>, whose configuration goes through the {@link ConfigurationResolver} of the
 * context), edge views without their labels (<code>EdgeView</code>), the two label models with
 * their parameters, and <code>PreferredPlacementDescriptor</code>.
 */
class RealizerReader implements ElementReader {
  public void read(ReadEvent event) throws GraphMLReadException {
    Node node = event.getNode();
    if (node.getNodeType() != Node.ELEMENT_NODE || !ViewSerializer.NS.equals(node.getNamespaceURI())) {
      return;
    }
    Element e = (Element) node;
    String name = e.getLocalName();
    try {
      if ("NodeView".equals(name)) {
        event.setResult(readNodeView(e, new GraphView()));
      } else if ("DataNode".equals(name)) {
        // A data node needs the context to find its configuration resolver; a plain NodeView needs
        // nothing from it.
        event.setResult(readDataNode(e, event.getContext()));
      } else if ("EdgeView".equals(name)) {
        event.setResult(readEdgeView(e));
      } else if ("SmartEdgeLabelModel".equals(name)) {
        SmartLabelModel m = new SmartLabelModel();
        m.setDefaultAngle(number(e, "defaultAngle"));
        m.setDefaultDistance(number(e, "defaultDistance"));
        m.setAutoRotationEnabled(flag(e, "autoRotationEnabled"));
        m.setAutoFlippingEnabled(flag(e, "autoFlippingEnabled"));
        event.setResult(m);
      } else if ("SmartEdgeLabelModelParameter".equals(name)) {
        // The constructor takes segment, ratio, distance, distanceToCenter, position and angle in
        // that order; segment is truncated from the parsed double, so 2.7 gives 2.
        event.setResult(new SmartLabelParameter((int) number(e, "segment"), number(e, "ratio"),
            number(e, "distance"), flag(e, "distanceToCenter"),
            code(LabelConstants.MODEL_POSITIONS, e.getAttribute("position")), number(e, "angle")));
      } else if ("RotatedSliderEdgeLabelModel".equals(name)) {
        String mode = e.getAttribute("mode");
        // Known mode names map to the model's constants; any other text must parse as a decimal
        // byte, and an absent mode parses as empty text and throws.
        RotatedSliderModel m = new RotatedSliderModel("center_slider".equals(mode) ? RotatedSliderModel.CENTER_SLIDER
            : "side_slider".equals(mode) ? RotatedSliderModel.SIDE_SLIDER
            : "single_side_slider".equals(mode) ? RotatedSliderModel.SINGLE_SIDE_SLIDER : Byte.parseByte(mode));
        m.setAngle(number(e, "angle"));
        m.setDistance(number(e, "distance"));
        m.setAutoRotationEnabled(flag(e, "autoRotationEnabled"));
        m.setAutoFlippingEnabled(flag(e, "autoFlippingEnabled"));
        m.setDistanceRelativeToEdge(flag(e, "distanceRelativeToEdge"));
        event.setResult(m);
      } else if ("RotatedSliderEdgeLabelModelParameter".equals(name)) {
        event.setResult(new RotatedSliderParameter(number(e, "ratio"), (int) number(e, "segment"),
            flag(e, "invertingSign")));
      } else if ("PreferredPlacementDescriptor".equals(name)) {
        event.setResult(new PlacementDescriptor(code(LabelConstants.PREFERRED_PLACEMENTS, e.getAttribute("placement")),
            code(LabelConstants.MODEL_POSITIONS, e.getAttribute("side"))));
      }
    } catch (NumberFormatException ex) {
      throw new GraphMLReadException("Bad number in " + name + ": " + ex.getMessage(), ex);
    }
  }

  /**
   * A data node of the default configuration that the context's resolver gives the named one.
   */
  private static GraphView readDataNode(Element e, ReadContext context) {
    // The resolver runs before the attributes are read, so bounds, label and visibility from the
    // element override the configuration, while an absent colour keeps the configured one.
    DataNode view = new DataNode();
    ConfigurationResolver resolver = (ConfigurationResolver) context.lookup(ConfigurationResolver.class);
    if (resolver != null) {
      resolver.resolveConfiguration(e, view, context);
    }
    return readNodeView(e, view);
  }

  private static GraphView readNodeView(Element e, GraphView view) {
    view.setFrame(number(e, "x"), number(e, "y"), number(e, "width"), number(e, "height"));
    view.setLabelText(e.getAttribute("label"));
    view.setFillColor(RealizerReaderSupport.readColor(e, "fill", view.getFillColor()));
    view.setLineColor(RealizerReaderSupport.readColor(e, "line", view.getLineColor()));
    view.setLabelColor(RealizerReaderSupport.readColor(e, "labelColor", view.getLabelColor()));
    // Visibility is false only for the exact text false; an absent attribute leaves the view
    // visible.
    view.setVisible(!"false".equals(e.getAttribute("visible")));
    return view;
  }

  private static EdgeRealizerContext readEdgeView(Element e) {
    EdgeRealizerContext view = new EdgeRealizerContext();
    // Offsets are relative to the centres of the end nodes, as ViewSerializer writes them.
    view.setSourceOffset(number(e, "sx"), number(e, "sy"));
    view.setTargetOffset(number(e, "tx"), number(e, "ty"));
    view.setLabelText(e.getAttribute("label"));
    view.setLineColor(RealizerReaderSupport.readColor(e, "line", view.getLineColor()));
    view.setVisible(!"false".equals(e.getAttribute("visible")));
    // Bends are added in the document order of the Point children; the EdgeLabel children are not
    // read here.
    for (Iterator i = DomUtil.children(e, "Point").iterator(); i.hasNext(); ) {
      Element point = (Element) i.next();
      view.addBend(number(point, "x"), number(point, "y"));
    }
    return view;
  }

  /** The attribute as a number, 0 when absent. */
  private static double number(Element e, String name) {
    return e.hasAttribute(name) ? Double.parseDouble(e.getAttribute(name)) : 0;
  }

  private static boolean flag(Element e, String name) {
    return "true".equals(e.getAttribute(name));
  }

  /** The byte the map holds for the text, else the text as a decimal byte. */
  private static byte code(Map names, String text) {
    // Text that the table maps yields its byte, unmapped 3 yields 3, and unmapped text that is not
    // a byte throws NumberFormatException, which read wraps.
    Object value = names.get(text);
    return value instanceof Byte ? ((Byte) value).byteValue() : Byte.parseByte(text);
  }
}
