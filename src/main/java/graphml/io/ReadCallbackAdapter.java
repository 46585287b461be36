package graphml.io;

import app.graphml.io.input.DeserializationCallback;
import app.graphml.io.input.ElementInfo;
import app.graphml.io.input.ParseException;

/**
 * Deserialization callback that forwards parsed elements to the owning
 * factory.
 */

class ReadCallbackAdapter implements DeserializationCallback {
	private final GraphMLFactory factory;
	
	ReadCallbackAdapter(GraphMLFactory factory) throws ParseException {
		this.factory = factory;
	}
	
	/**
	 * Passes the parsed element on to the owning factory.
	 */
	public void handle(ElementInfo element) throws ParseException {
		// A ParseException thrown by the factory goes straight back to the caller of this
		// callback.
		factory.handleElement(element);
	}
}
