/*
 * Callback that writes an item it recognizes and reports this through the event.
 */
package app.formats.graphml.output;

/**
 * Writes the items it knows as XML and marks the event handled; leaves other items alone.
 */
public interface SerializationHandler {
  void serialize(SerializationEvent event) throws GraphMLWriteException;
}
