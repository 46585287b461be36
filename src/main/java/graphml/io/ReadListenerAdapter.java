/*
 * Key definition listener that forwards each key definition met while parsing to the IO handler; a
 * GraphMLParseException thrown there propagates to the parser.
 */
package graphml.io;

import graphml.io.input.GraphMLParseException;
import graphml.io.input.KeyDefinition;
import graphml.io.input.KeyDefinitionListener;

class ReadListenerAdapter implements KeyDefinitionListener {

  private final GraphMLIOHandler handler;

  ReadListenerAdapter(GraphMLIOHandler handler) throws GraphMLParseException {
    this.handler = handler;
  }

  public void onKeyDefinition(KeyDefinition key) throws GraphMLParseException {
    handler.processKeyDefinition(key);
  }
}
