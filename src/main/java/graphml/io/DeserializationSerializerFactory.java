/*
 * Input handler factory that gives every key definition a new callback handler wrapping the same
 * deserialization callback.
 */
package graphml.io;

import graphml.io.input.CallbackInputHandler;
import graphml.io.input.DeserializationCallback;
import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;

class DeserializationSerializerFactory implements InputHandlerFactory {

  private final DeserializationCallback deserializationCallback;

  DeserializationSerializerFactory(GraphMLIOHandler handler, DeserializationCallback deserializationCallback) {
    this.deserializationCallback = deserializationCallback;
  }

  /**
   * The key is not consulted, so all keys routed here share one callback.
   */
  public InputHandler resolveInputHandler(KeyDefinition key) {
    return new CallbackInputHandler(deserializationCallback);
  }
}
