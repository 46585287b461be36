/*
 * Layers a reading step over an engine parse context. The constructor takes the parent's graph and
 * current item, and lookup searches this context before the parent. deserialize runs the
 * registered readers over a node in list order and returns the first non-null result.
 */
package app.formats.graphml.input;

import app.graph.Graph;
import graphml.io.input.ParseContext;

import java.util.List;

import org.w3c.dom.Node;

/**
 * A parse context of the GraphML engine that also reads nested elements into objects: it sees the
 * values of the context it wraps, and {@link #deserialize} hands a node to the
 * {@link ElementReader}s registered under <code>ElementReader.class</code> (a List).
 */
public class ReadContext extends ParseContext {
  private final ParseContext parent;

  public ReadContext(ParseContext parent) {
    super(parent.getGraph());
    this.parent = parent;
    // Copied so that code using this context sees the same current item as the parent.
    setCurrentItem(parent.getCurrentItem());
  }

  public Graph getGraph() {
    // Throws ClassCastException if the parent's graph is not an app.graph.Graph.
    return (Graph) super.getGraph();
  }

  /**
   * The value registered here or, if none, in the wrapped context.
   */
  public Object lookup(Object key) {
    Object value = super.lookup(key);
    // A null stored here falls through to the parent, so a local entry cannot hide a parent value
    // with null.
    return value != null ? value : parent.lookup(key);
  }

  /**
   * The object the first reader makes of the node; null for a null node.
   *
   * @throws GraphMLReadException if no reader knows the node
   */
  public Object deserialize(Node node) throws GraphMLReadException {
    if (node == null) {
      return null;
    }
    List readers = (List) lookup(ElementReader.class);
    ReadEvent event = new ReadEvent(this, node);
    // With no reader list the loop is skipped and the exception below is thrown. An exception from
    // a reader passes straight through.
    for (int i = 0; readers != null && i < readers.size(); i++) {
      ((ElementReader) readers.get(i)).read(event);
      // A reader that leaves the result null is passed over. Because the loop returns on the first
      // non-null result, every later reader starts from a null result.
      if (event.getResult() != null) {
        return event.getResult();
      }
    }
    throw new GraphMLReadException("No reader for element " + node.getNodeName());
  }
}
