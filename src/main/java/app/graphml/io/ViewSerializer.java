/*
 * Writes views into the graph namespace under the y prefix, in the formats that RealizerReader and
 * the label reader parse. A node view is written as one empty element made of attributes. An edge
 * view is written through the RealizerSerializer methods, with offsets and label locations
 * relative to points the reader adds back. Colours go through colorText, so absent colours become
 * none and translucent ones keep their alpha.
 */
package app.graphml.io;

import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.SerializationEvent;
import app.formats.graphml.output.SerializationHandler;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.formats.legacy.LabelConstants;
import app.table.DataNode;
import app.table.EdgeLabel;
import app.table.EdgeRealizerContext;
import app.table.GraphView;
import graphml.io.GraphMLNamespaces;

import java.awt.geom.Point2D;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Writes node and edge views. As a {@link SerializationHandler} it writes a node view as
 * <code>NodeView</code>, or a {@link DataNode} as <code>DataNode</code> with its registered
 * <code>configuration</code>: bounds, label text, colours and visibility. As a
 * {@link RealizerSerializer} it writes an edge view as <code>EdgeView</code>: its end offsets,
 * label text, colour and visibility, a <code>Point</code> per bend and an <code>EdgeLabel</code>
 * per label, as {@link EdgeLabelReader} reads it.
 */
class ViewSerializer implements SerializationHandler, RealizerSerializer {
  static final String NS = GraphMLNamespaces.GRAPHML_NS;

  public void serialize(SerializationEvent event) throws GraphMLWriteException {
    // Items that are not views are returned from without setHandled, which leaves the event
    // unhandled.
    if (!(event.getItem() instanceof GraphView)) {
      return;
    }
    GraphView view = (GraphView) event.getItem();
    XmlWriter writer = event.getWriter();
    if (view instanceof DataNode) {
      writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "DataNode", NS);
      String configuration = ((DataNode) view).getTag();
      // A tag that is not a registered configuration name is not written, so the element then
      // carries no configuration attribute.
      if (DataNode.getFactory().getConfigurationNames().contains(configuration)) {
        writer.writeAttribute("configuration", configuration);
      }
    } else {
      writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "NodeView", NS);
    }
    writer.writeAttribute("x", view.getX());
    writer.writeAttribute("y", view.getY());
    writer.writeAttribute("width", view.getWidth());
    writer.writeAttribute("height", view.getHeight());
    writer.writeAttribute("label", view.getLabelText());
    writer.writeAttribute("fill", RealizerReaderSupport.colorText(view.getFillColor()));
    writer.writeAttribute("line", RealizerReaderSupport.colorText(view.getLineColor()));
    writer.writeAttribute("labelColor", RealizerReaderSupport.colorText(view.getLabelColor()));
    writer.writeAttribute("visible", view.isVisible());
    writer.writeEndElement();
    event.setHandled(true);
  }

  public boolean canHandle(EdgeRealizerContext realizer, WriteContext context) {
    // Accepts every edge view in every context.
    return true;
  }

  public String getNamespacePrefix() {
    return GraphMLNamespaces.Y_PREFIX;
  }

  public String getElementName() {
    return "EdgeView";
  }

  public String getNamespaceURI() {
    return NS;
  }

  public void writeAttributes(EdgeRealizerContext realizer, XmlWriter writer, WriteContext context) {
    Point2D s = realizer.getSourcePoint();
    Point2D t = realizer.getTargetPoint();
    // Ends are stored as offsets from the centres of the end nodes: a source point at (110, 50) on
    // a node centred at (100, 50) gives sx 10 and sy 0.
    writer.writeAttribute("sx", s.getX() - realizer.sourceNode().getCenterX());
    writer.writeAttribute("sy", s.getY() - realizer.sourceNode().getCenterY());
    writer.writeAttribute("tx", t.getX() - realizer.targetNode().getCenterX());
    writer.writeAttribute("ty", t.getY() - realizer.targetNode().getCenterY());
    writer.writeAttribute("label", realizer.getLabelText());
    writer.writeAttribute("line", RealizerReaderSupport.colorText(realizer.getLineColor()));
    writer.writeAttribute("visible", realizer.isVisible());
  }

  public void writeContent(EdgeRealizerContext realizer, XmlWriter writer, WriteContext context)
      throws GraphMLWriteException {
    // All Point elements come before any EdgeLabel, and bends keep their index order, which
    // readEdgeView repeats when adding them.
    for (int i = 0; i < realizer.bendCount(); i++) {
      writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "Point", NS);
      writer.writeAttribute("x", realizer.getBend(i).getX());
      writer.writeAttribute("y", realizer.getBend(i).getY());
      writer.writeEndElement();
    }
    for (int i = 0; i < realizer.labelCount(); i++) {
      writeLabel(realizer.getLabel(i), writer, context);
    }
  }

  private void writeLabel(EdgeLabel label, XmlWriter writer, WriteContext context) {
    writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "EdgeLabel", NS);
    Icon icon = label.getIcon();
    // Only an ImageIcon with a description is recorded, with the description written as the icon
    // text; any other icon is not written.
    if (icon instanceof ImageIcon && ((ImageIcon) icon).getDescription() != null) {
      writer.writeAttribute("icon", ((ImageIcon) icon).getDescription());
    }
    writer.writeAttribute("textColor", RealizerReaderSupport.colorText(label.getTextColor()));
    writer.writeAttribute("visible", label.isVisible());
    // A custom model is written as nested LabelModel and ModelParameter elements instead of the
    // name, distance, ratio, position and placement attributes.
    if (label.hasCustomModel()) {
      writer.writeAttribute("modelName", "custom");
    } else {
      writer.writeAttribute("modelName", LabelConstants.nameOf(LabelConstants.MODEL_NAMES, label.getModel()));
      writer.writeAttribute("distance", label.getDistance());
      writer.writeAttribute("ratio", label.getRatio());
      writer.writeAttribute("modelPosition",
          LabelConstants.nameOf(LabelConstants.MODEL_POSITIONS, label.getModelPosition()));
      writer.writeAttribute("preferredPlacement",
          LabelConstants.nameOf(LabelConstants.PREFERRED_PLACEMENTS, label.getPreferredPlacement()));
      Point2D location = label.getLocation();
      // The location is written relative to the edge's source point, the reference that
      // readLocation adds back; a label without a location gets no x and y.
      if (location != null) {
        Point2D source = label.getRealizer().getSourcePoint();
        writer.writeAttribute("x", location.getX() - source.getX());
        writer.writeAttribute("y", location.getY() - source.getY());
      }
    }
    // Empty text writes nothing, so the element then has no text child.
    if (label.getText().length() > 0) {
      writer.writeText(label.getText());
    }
    if (label.hasCustomModel()) {
      writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "LabelModel", NS);
      // The model and its parameter are serialized through the context, each inside its own
      // wrapper element.
      context.serialize(label.getLabelModel());
      writer.writeEndElement();
      // A custom model without a parameter writes no ModelParameter element.
      if (label.getModelParameter() != null) {
        writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "ModelParameter", NS);
        context.serialize(label.getModelParameter());
        writer.writeEndElement();
      }
    }
    if (label.getPreferredPlacementDescriptor() != null) {
      writer.writePrefixedStartElement(GraphMLNamespaces.Y_PREFIX, "PreferredPlacementDescriptor", NS);
      // Placement and side are written by their names in the label constant tables, which code in
      // RealizerReader maps back to bytes.
      writer.writeAttribute("placement", LabelConstants.nameOf(LabelConstants.PREFERRED_PLACEMENTS,
          label.getPreferredPlacementDescriptor().getPlacement()));
      writer.writeAttribute("side", LabelConstants.nameOf(LabelConstants.MODEL_POSITIONS,
          label.getPreferredPlacementDescriptor().getSide()));
      writer.writeEndElement();
    }
    writer.writeEndElement();
  }
}
