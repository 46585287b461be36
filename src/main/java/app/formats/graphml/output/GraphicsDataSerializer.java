/*
 * Connects the engine's key output to the serializers of views. readValue maps an item to its view
 * through getRealizer, and writeValue writes such a value through writeRealizer. Each call hands
 * the subclass a fresh WriteContext that wraps the engine's context and has the handler list
 * registered under SerializationHandler.class. writeKeyAttributes writes each DataProperty from
 * getPropertyNames onto the key element.
 */
package app.formats.graphml.output;

import graphml.io.KeyScope;
import graphml.io.ValueType;
import graphml.io.output.OutputHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The output handler of a GraphML key whose data is the view of each element: the key carries the
 * {@link #getPropertyNames() properties} as attributes, and each element's data is the view
 * {@link #getRealizer} finds, written by {@link #writeRealizer}.
 */
public abstract class GraphicsDataSerializer extends OutputHandler {
  /**
   * Null until setSerializationHandlers is called, and until then null is what wrap registers.
   */
  private List handlers;

  protected GraphicsDataSerializer() {
    super(null, KeyScope.ALL, ValueType.COMPLEX);
  }

  /**
   * The {@link SerializationHandler}s the contexts given to {@link #writeRealizer} serialize with.
   */
  public void setSerializationHandlers(List handlers) {
    this.handlers = handlers;
  }

  /**
   * The extra attributes of the key, as {@link DataProperty}s; a new list subclasses add to.
   */
  public Collection getPropertyNames() {
    return new ArrayList();
  }

  protected abstract void writeRealizer(WriteContext context, Object realizer) throws GraphMLWriteException;

  protected abstract Object getRealizer(WriteContext context, Object item);

  protected void writeKeyAttributes(graphml.io.output.WriteContext context) {
    for (Iterator i = getPropertyNames().iterator(); i.hasNext(); ) {
      DataProperty p = (DataProperty) i.next();
      // Every entry must be a DataProperty, or the cast throws ClassCastException. Only the name
      // and value are written, never the namespace.
      context.getWriter().writeAttribute(p.getName(), p.getValue());
    }
  }

  protected Object readValue(graphml.io.output.WriteContext context, Object item) {
    return getRealizer(wrap(context), item);
  }

  protected void writeValue(graphml.io.output.WriteContext context, Object value) {
    writeRealizer(wrap(context), value);
  }

  private WriteContext wrap(graphml.io.output.WriteContext context) {
    // A new context on every call, so values set on one wrapped context are not seen by the next.
    WriteContext c = new WriteContext(context);
    c.setLookup(SerializationHandler.class, handlers);
    return c;
  }
}
