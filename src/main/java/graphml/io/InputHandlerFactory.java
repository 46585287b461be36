package graphml.io;

import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;

/**
 * Implementations here ignore the definition and decide by their stored setting only.
 */
interface InputHandlerFactory {

  /**
   * Resolves the input handler for a given key definition.
   *
   * @return the handler that reads the values of the key
   */
  InputHandler resolveValueType(KeyDefinition node);
}
