/*
 * Holds two parallel two-slot arrays; the static accessors return the arrays themselves, so
 * callers store names and nodes by writing into them.
 */
package app.graphml.io;

import org.w3c.dom.Node;

/**
 * Keeps the label model (slot 0) and model parameter (slot 1) elements met while a table label
 * is read, with their names.
 */
class ParameterNodeBuffer {
  private final String[] names = new String[2];
  private final Node[] nodes = new Node[2];

  static String[] getParameterNames(ParameterNodeBuffer buffer) {
    return buffer.names;
  }

  static Node[] getParameterNodes(ParameterNodeBuffer buffer) {
    return buffer.nodes;
  }
}
