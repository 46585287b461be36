/*
 * Input handler factory that ignores the key definition and returns the IO handler's input handler
 * for the value type fixed at construction.
 */
package graphml.io;

import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;

class ValueTypeSerializerFactory implements InputHandlerFactory {

  private final ValueType valueType;

  ValueTypeSerializerFactory(GraphMLIOHandler handler, ValueType valueType) {
    this.valueType = valueType;
  }

  public InputHandler resolveInputHandler(KeyDefinition key) {
    return GraphMLIOHandler.createInputHandler(valueType);
  }
}
