package graphml.io;

import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;

class ValueTypeSerializerFactoryB implements InputHandlerFactory {

  private final ValueType valueType;

  ValueTypeSerializerFactoryB(GraphMLIOHandler handler, ValueType valueType) {
    this.valueType = valueType;
  }

  /**
   * Ignores the key definition; the value type fixed at construction decides the handler.
   */
  public InputHandler resolveValueType(KeyDefinition node) {
    return GraphMLIOHandler.createInputHandler(valueType);
  }
}
