/*
 * Passes one item to handlers together with its context and writer. The handled flag stops
 * WriteContext.serialize from asking any further handlers.
 */
package app.formats.graphml.output;

/**
 * An item to be written by the {@link SerializationHandler}s of a {@link WriteContext}.
 */
public class SerializationEvent {
  private final WriteContext context;
  private final Object item;
  /**
   * False until a handler sets it. A handler can also clear it again, and WriteContext.serialize
   * checks it only after each handler returns.
   */
  private boolean handled;

  public SerializationEvent(WriteContext context, Object item) {
    this.context = context;
    this.item = item;
  }

  public WriteContext getContext() {
    return context;
  }

  public Object getItem() {
    return item;
  }

  /**
   * Same as getContext().getWriter(), so it inherits that method's cast to XmlWriter.
   */
  public XmlWriter getWriter() {
    return context.getWriter();
  }

  public boolean isHandled() {
    return handled;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }
}
