package graphml.io;

import app.graphml.io.input.CallbackInputHandler;
import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.HandlerContext;
import app.graphml.io.input.InputHandler;

/**
 * A factory implementation that creates input handlers that uses a
 * callback given at construction time.
 */

class CallbackInputHandlerFactory implements InputHandlerFactory {
	private final DeserializationCallback deserializationCallback;
	private final GraphMLFactory factory;
	
	CallbackInputHandlerFactory(GraphMLFactory factory,
			DeserializationCallback deserializationCallback) {
		this.factory = factory;
		this.deserializationCallback = deserializationCallback;
	}
	
	/**
	 * A new handler is made on every call, all around the one callback given at construction. The
	 * context is not consulted.
	 */
	public InputHandler create(HandlerContext context) {
		return new CallbackInputHandler(deserializationCallback);
	}
}
