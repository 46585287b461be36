/*
 * Bridges the engine's input handler to this package. When a value handler is wrapped, handleData
 * gives it this handler's data acceptor and delegates to it. Otherwise the inherited handling
 * runs. The base parseValue always throws, so a subclass such as CallbackInputHandler overrides it
 * to produce values.
 */
package app.graphml.io.input;

import app.base.DataProvider;
import graphml.io.input.GraphMLParseException;
import org.w3c.dom.Node;

/**
 * An input handler of the engine that reads through a value handler, or through
 * {@link #parseValue} of a subclass, and stores into a map that is both provider and acceptor.
 */
public class InputHandler extends graphml.io.input.InputHandler {
	/**
	 * When null, handleData falls back to the inherited handling.
	 */
	private final graphml.io.input.InputHandler valueHandler;

	public InputHandler() {
		this(null);
	}

	public InputHandler(graphml.io.input.InputHandler valueHandler) {
		this.valueHandler = valueHandler;
	}

	/**
	 * The provider must also be an acceptor, as the maps of {@link app.util.MapWrappers} are.
	 */
	public void setAcceptor(DataProvider acceptor) {
		// The cast throws ClassCastException when the provider is not also a DataAcceptor.
		setDataAcceptor((app.graph.DataAcceptor) acceptor);
	}

	protected Object parseValue(graphml.io.input.ParseContext context, Node data) throws GraphMLParseException {
		// Always throws here; the message names the data node.
		throw new ParseException("No value handler for " + data.getNodeName());
	}

	public void handleData(graphml.io.input.ParseContext context, Object item, Node data) throws GraphMLParseException {
		if (valueHandler == null) {
			super.handleData(context, item, data);
		} else {
			// The acceptor is copied onto the delegate on every call, so values land in this
			// handler's current target even if it was set after construction.
			valueHandler.setDataAcceptor(getDataAcceptor());
			valueHandler.handleData(context, item, data);
		}
	}
}
