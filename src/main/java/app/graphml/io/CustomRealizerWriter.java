/*
 * Writes the custom content of edge realizers during serialization. Each EdgeRealizerContext item
 * goes to the first serializer, in the order RealizerSerializerManager.getSerializers gives for
 * the owning manager, whose canHandle accepts it. That serializer's prefix, element name and
 * namespace open one element, and its attributes and content fill it before the element is closed
 * and the event is marked handled. Items of other types, and realizers no serializer accepts,
 * leave the event unhandled.
 */
package app.graphml.io;

import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.SerializationEvent;
import app.formats.graphml.output.SerializationHandler;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.table.EdgeRealizerContext;

/**
 * A listener class for custom realizers.
 */
class CustomRealizerWriter implements SerializationHandler {
  CustomRealizerWriter(RealizerSerializerManager owner) throws GraphMLWriteException {
    this.owner = owner;
  }

  /**
   * Stores the custom content of a realizer given by 
   * {@link SerializationEvent#getItem()} with the first serializer that can handle it.
   */
  public void serialize( SerializationEvent event ) throws GraphMLWriteException  {
    final WriteContext  context = event.getContext();
    final Object item = event.getItem();
    if( item instanceof EdgeRealizerContext ) {
      final EdgeRealizerContext realizer = (EdgeRealizerContext) item;
      final XmlWriter writer = context.getWriter();

      for( final RealizerSerializer serializer : RealizerSerializerManager.getSerializers( owner ) ) {
        if( serializer.canHandle( realizer, context ) ) {
          writer.writePrefixedStartElement( serializer.getNamespacePrefix(), serializer.getElementName(), serializer.getNamespaceURI() );
          serializer.writeAttributes( realizer, writer, context );
          serializer.writeContent( realizer, writer, context );
          writer.writeEndElement();
          event.setHandled( true );
          // Stopping at the first match keeps a later serializer that could also handle the
          // realizer from writing a second element.
          break;
        }
      }
    }
  }

  private final RealizerSerializerManager owner;
}
