/*
 * Input handler that hands value parsing to a callback, as createInputHandler does for text
 * values.
 */
package graphml.io.input;

import org.w3c.dom.Node;

/**
 * An input handler whose values come from a callback.
 */
public class CallbackInputHandler extends InputHandler {
	private final DeserializationCallback callback;

	public CallbackInputHandler(DeserializationCallback callback) {
		this.callback = callback;
	}

	protected Object parseValue(ParseContext context, Node data) throws GraphMLParseException {
		// Exceptions from the callback pass through unchanged.
		return callback.deserialize(context, data);
	}
}
