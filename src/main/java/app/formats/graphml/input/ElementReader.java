/*
 * Callback that turns a DOM node into an object when it recognizes the node.
 */
package app.formats.graphml.input;

/**
 * Reads a DOM node into an object: it sets the result of the event when it knows the node and
 * leaves it unset otherwise.
 */
public interface ElementReader {
  void read(ReadEvent event) throws GraphMLReadException;
}
