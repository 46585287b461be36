/*
 * Holds one node for readers, plus the result slot they fill. The context lets a reader
 * deserialize nested nodes.
 */
package app.formats.graphml.input;

import org.w3c.dom.Node;

/**
 * A node to be read by {@link ElementReader}s, with the context and the result read.
 */
public class ReadEvent {
  private final ReadContext context;
  private final Node node;
  /**
   * Null means no reader has read the node yet, and ReadContext.deserialize tests exactly this.
   */
  private Object result;

  public ReadEvent(ReadContext context, Node node) {
    this.context = context;
    this.node = node;
  }

  public ReadContext getContext() {
    return context;
  }

  public Node getNode() {
    return node;
  }

  public Object getResult() {
    return result;
  }

  public void setResult(Object result) {
    this.result = result;
  }
}
