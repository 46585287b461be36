/*
 * Read failure raised by readers and by ReadContext.deserialize. Because it subclasses
 * GraphMLParseException, any handler for the engine's parse errors also catches it.
 */
package app.formats.graphml.input;

import graphml.io.input.GraphMLParseException;

/**
 * Thrown when a GraphML element cannot be read into an object.
 */
public class GraphMLReadException extends GraphMLParseException {
  public GraphMLReadException(String message) {
    super(message);
  }

  public GraphMLReadException(String message, Throwable cause) {
    super(message, cause);
  }
}
