/*
 * Wraps an engine write context and adds serialization by handlers. serialize looks up the handler
 * list, asks each handler in list order, and returns at the first one that marks the event
 * handled.
 */
package app.formats.graphml.output;

import java.util.List;

/**
 * A write context of the GraphML engine that also writes objects as XML: {@link #serialize}
 * hands an object to the {@link SerializationHandler}s registered under
 * <code>SerializationHandler.class</code> (a List) until one handles it. The engine's writer must
 * be an {@link XmlWriter}.
 */
public class WriteContext extends graphml.io.output.WriteContext {
  public WriteContext(graphml.io.output.WriteContext parent) {
    super(parent);
  }

  public XmlWriter getWriter() {
    // Throws ClassCastException when the engine's writer is not this package's XmlWriter.
    return (XmlWriter) super.getWriter();
  }

  /**
   * @throws GraphMLWriteException if no handler writes the item
   */
  public void serialize(Object item) throws GraphMLWriteException {
    List handlers = (List) lookup(SerializationHandler.class);
    SerializationEvent event = new SerializationEvent(this, item);
    // With no handler list the loop is skipped and the exception below is thrown. An exception
    // from a handler passes through unchanged.
    for (int i = 0; handlers != null && i < handlers.size(); i++) {
      ((SerializationHandler) handlers.get(i)).serialize(event);
      if (event.isHandled()) {
        return;
      }
    }
    // The message uses the item's toString, which is "null" for a null item.
    throw new GraphMLWriteException("No serializer for " + item);
  }
}
