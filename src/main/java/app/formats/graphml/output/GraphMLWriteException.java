/*
 * Write failure raised by serializers; code that catches the engine's GraphMLWriteException also
 * catches this one.
 */
package app.formats.graphml.output;

/**
 * Thrown when an object cannot be written as GraphML.
 */
public class GraphMLWriteException extends graphml.io.output.GraphMLWriteException {
  public GraphMLWriteException(String message) {
    super(message);
  }
}
