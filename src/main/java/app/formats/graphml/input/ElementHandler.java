/*
 * Callback that receives element events; a handler claims an event by setting its result.
 */
package app.formats.graphml.input;

/**
 * Handles GraphML elements as they are read.
 */
public interface ElementHandler {
  void processElement(ElementEvent event);
}
