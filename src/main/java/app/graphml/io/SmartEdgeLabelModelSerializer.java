package app.graphml.io;

import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.SerializationEvent;
import app.formats.graphml.output.SerializationHandler;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.table.SmartLabelModel;
import app.table.SmartLabelParameter;
import graphml.io.GraphMLNamespaces;

/**
 * This class serializes {@link SmartLabelModel} and {@link SmartLabelParameter} instances.
 * It writes a <code>SmartEdgeLabelModel</code> element for a model
 * and a <code>SmartEdgeLabelModelParameter</code> element for a parameter.
 */
public class SmartEdgeLabelModelSerializer implements SerializationHandler {
  private static final String QNAME_PARAMETER = "SmartEdgeLabelModelParameter";
  private static final String QNAME_MODEL = "SmartEdgeLabelModel";
  private static final String ATTR_DEFAULT_DISTANCE = "defaultDistance";
  private static final String ATTR_DEFAULT_ANGLE = "defaultAngle";

  /**
   * Only the two types below are written. Other items are left unhandled for other handlers in the
   * chain.
   */
  public void serialize(final SerializationEvent event) throws GraphMLWriteException {
    final Object item = event.getItem();
    if(item instanceof SmartLabelModel) {
      writeSmartModel((SmartLabelModel)item, event.getWriter(), event.getContext() );
      event.setHandled( true );
    } else if( item instanceof SmartLabelParameter ) {
      writeSmartParameter((SmartLabelParameter)item, event.getWriter(), event.getContext() );
      event.setHandled( true );
    }
  }

  /**
   * Writes the <code>SmartEdgeLabelModelParameter</code>.
   * @param parameter the parameter
   * @param writer representing the <code>SmartEdgeLabelModelParameter</code> element
   * @param context the context of the serialization
   */
  protected void writeSmartParameter(final SmartLabelParameter parameter, final XmlWriter writer, final WriteContext context) {
    // Writes segment, ratio, distance, distanceToCenter, position and angle in that order. The
    // position is written as a name. The context parameter is not used.
    writer.writeStartElement(QNAME_PARAMETER, GraphMLNamespaces.GRAPHML_NS);

    writer.writeAttribute("segment", parameter.getSegment());
    writer.writeAttribute("ratio", parameter.getRatio());
    writer.writeAttribute("distance", parameter.getDistance());
    writer.writeAttribute("distanceToCenter", parameter.isDistanceToCenter());
    writer.writeAttribute("position", positionName(parameter.getPosition()));
    writer.writeAttribute("angle", parameter.getAngle());
    writer.writeEndElement();
  }

   /**
   * Writes the <code>SmartEdgeLabelModel</code>.
   * @param labelModel describing the model
   * @param writer representing the <code>SmartEdgeLabelModel</code> element
   * @param context the context of the serialization
   */
  protected void writeSmartModel(final SmartLabelModel labelModel, final XmlWriter writer, final WriteContext context) {
    writer.writeStartElement(QNAME_MODEL, GraphMLNamespaces.GRAPHML_NS);

    writer.writeAttribute(ATTR_DEFAULT_ANGLE, labelModel.getDefaultAngle());
    writer.writeAttribute(ATTR_DEFAULT_DISTANCE, labelModel.getDefaultDistance());
    writer.writeAttribute("autoRotationEnabled", labelModel.isAutoRotationEnabled());
    // autoFlippingEnabled is omitted when false, so its absence means false. The other three
    // attributes are always written.
    if( labelModel.isAutoFlippingEnabled()) {
      writer.writeAttribute("autoFlippingEnabled", true);
    }
    writer.writeEndElement();
  }

  /**
   * Returns the writer's position name associated to the given position mode.
   * The position name is the value of the <i>position</i> attribute of the <i>SmartEdgeLabelModelParameter</i> element.
   * @param position  a numeric specification of a position.
   * @return the writer's position name associated to the given position mode.
   * @see SmartLabelParameter
   */
  private static String positionName(byte position) {
      // Maps 0 to center, 1 to right and 2 to left, the same mapping
      // EdgeLabelReader.parseAlignment reads. Any other value is written as decimal text, so 7
      // becomes "7".
      String result;
      switch (position) {
        case SmartLabelParameter.CENTER:
          result = "center";
          break;
        case SmartLabelParameter.RIGHT:
          result = "right";
          break;
        case SmartLabelParameter.LEFT:
          result = "left";
          break;
        default:
          result = Byte.toString( position );
      }
      return result;
  }
}
