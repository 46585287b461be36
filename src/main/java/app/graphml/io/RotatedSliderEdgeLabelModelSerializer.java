package app.graphml.io;

import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.SerializationEvent;
import app.formats.graphml.output.SerializationHandler;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.layout.RotatedSliderModel;
import app.layout.RotatedSliderParameter;
import graphml.io.GraphMLNamespaces;

/**
 * This class serializes {@link RotatedSliderModel} and {@link RotatedSliderParameter} instances.
 * It writes a <code>RotatedSliderEdgeLabelModel</code> element for a model
 * and a <code>RotatedSliderEdgeLabelModelParameter</code> element for a parameter.
 */
public class RotatedSliderEdgeLabelModelSerializer
    implements SerializationHandler
 {

  /**
   * Only the two types below are written. Any other item is left unhandled, so another handler in
   * the chain can take it. Setting the handled flag marks the item as done.
   */
  public void serialize( final SerializationEvent event )
      throws GraphMLWriteException
  {
    final Object item = event.getItem();
    if( item instanceof RotatedSliderModel ) {
      writeRotatedSliderModel( (RotatedSliderModel)item, event.getWriter(), event.getContext() );
      event.setHandled( true );
    } else if( item instanceof RotatedSliderParameter ) {
      writeRotatedSliderParameter( (RotatedSliderParameter)item, event.getWriter(), event.getContext() );
      event.setHandled( true );
    }
  }

  /**
   * Writes the <code>RotatedSliderEdgeLabelModelParameter</code>.
   * @param parameter the parameter
   * @param writer representing the <code>RotatedSliderEdgeLabelModelParameter</code> element
   * @param context the context of the serialization
   */
  protected void writeRotatedSliderParameter( final RotatedSliderParameter parameter,
                                              final XmlWriter writer,
                                              final WriteContext context )
  {
    // Writes the attributes ratio, segment and invertingSign in that order. The context parameter
    // is not used.
    writer.writeStartElement( "RotatedSliderEdgeLabelModelParameter",
                                        GraphMLNamespaces.GRAPHML_NS );

    writer.writeAttribute( "ratio", parameter.getRatio() );
    writer.writeAttribute( "segment", parameter.getSegment() );
    writer.writeAttribute( "invertingSign", parameter.getInvertingSign() );

    writer.writeEndElement();
  }

  /**
   * Writes the <code>RotatedSliderEdgeLabelModel</code>.
   * @param labelModel describing the model
   * @param writer representing the <code>RotatedSliderEdgeLabelModel</code> element
   * @param context the context of the serialization
   */
  protected void writeRotatedSliderModel( final RotatedSliderModel labelModel,
                                          final XmlWriter writer,
                                          final WriteContext context )
  {
    writer.writeStartElement( "RotatedSliderEdgeLabelModel",
                                        GraphMLNamespaces.GRAPHML_NS);

    writer.writeAttribute( "angle", labelModel.getAngle() );
    writer.writeAttribute( "autoRotationEnabled", labelModel.isAutoRotationEnabled() );

    // autoFlippingEnabled is written only when true, so its absence means false.
    // autoRotationEnabled, by contrast, is always written.
    if (labelModel.isAutoFlippingEnabled()) {
      writer.writeAttribute( "autoFlippingEnabled", true );
    }

    writer.writeAttribute( "distance", labelModel.getDistance() );
    writer.writeAttribute( "distanceRelativeToEdge", labelModel.isDistanceRelativeToEdge() );

    // The mode is written as a name, not as its byte. See alignmentName.
    writer.writeAttribute( "mode", alignmentName( labelModel.getMode() ) );
    writer.writeEndElement();
  }

  /**
   * Returns the writer's alignment name associated to the given alignment mode.
   * The alignment name is the value of the mode attribute of the
   * <code>RotatedSliderEdgeLabelModel</code> element.
   *
   * @param alignment a numeric specification of an alignment.
   * @see RotatedSliderModel
   * @return the writer's alignment name associated to the given alignment mode.
   */
  private static String alignmentName( final byte alignment ) {
    // Maps mode bytes 0, 1 and 2 to their names. Any other value is written as decimal text, so 5
    // becomes "5" and -1 becomes "-1".
    String result;
    switch (alignment) {
      case RotatedSliderModel.CENTER_SLIDER:
        result = "center_slider";
        break;
      case RotatedSliderModel.SIDE_SLIDER:
        result = "side_slider";
        break;
      case RotatedSliderModel.SINGLE_SIDE_SLIDER:
        result = "single_side_slider";
        break;
      default:
        result = Byte.toString( alignment );
    }
    return result;
  }
}
