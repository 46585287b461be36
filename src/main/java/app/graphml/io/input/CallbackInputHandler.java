/*
 * Turns each data element into a value by wrapping it with its parse context in an ElementInfo,
 * handing that to the deserialization callback, and returning whatever result the callback set on
 * it.
 */
package app.graphml.io.input;

import graphml.io.input.GraphMLParseException;
import org.w3c.dom.Node;

/**
 * An input handler whose values are the results its callback sets.
 */
public class CallbackInputHandler extends InputHandler {
	private final DeserializationCallback callback;

	public CallbackInputHandler(DeserializationCallback callback) {
		this.callback = callback;
	}

	protected Object parseValue(graphml.io.input.ParseContext context, Node data) throws GraphMLParseException {
		ElementInfo info = new ElementInfo(context, data);
		callback.handle(info);
		// Null when the callback set no result.
		return info.getResult();
	}
}
