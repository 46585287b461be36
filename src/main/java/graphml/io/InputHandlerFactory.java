package graphml.io;

import app.graphml.io.input.HandlerContext;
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
  default InputHandler resolveInputHandler(KeyDefinition key) {
    return create(new HandlerContext(key));
  }

  /**
   * The same for a key met through a handler context; implementers give one of the two methods.
   */
  default app.graphml.io.input.InputHandler create(HandlerContext context) {
    return new app.graphml.io.input.InputHandler(resolveInputHandler(context.key()));
  }
}
