/*
 * Turns the data elements of one GraphML key into values. handleData asks the subclass's
 * parseValue for the value, then storeValue hands it, with the item, to the data acceptor. The
 * acceptor must be set before the first handleData, because storeValue calls it without a check.
 */
package graphml.io.input;

import app.graph.DataAcceptor;
import org.w3c.dom.Node;

/**
 * Reads the <code>&lt;data&gt;</code> elements of one key: parses each into a value and stores it
 * for its element with the data acceptor.
 */
public abstract class InputHandler {
	private DataAcceptor dataAcceptor;

	public DataAcceptor getDataAcceptor() {
		return dataAcceptor;
	}

	public void setDataAcceptor(DataAcceptor dataAcceptor) {
		this.dataAcceptor = dataAcceptor;
	}

	/**
	 * Parses the value held by a <code>&lt;data&gt;</code> or <code>&lt;default&gt;</code> element.
	 */
	protected abstract Object parseValue(ParseContext context, Node data) throws GraphMLParseException;

	protected void storeValue(ParseContext context, Object key, Object value) {
		getDataAcceptor().set(key, value);
	}

	/**
	 * Parses the data element and stores its value for the item.
	 */
	public void handleData(ParseContext context, Object item, Node data) throws GraphMLParseException {
		// If parsing throws, nothing is stored.
		storeValue(context, item, parseValue(context, data));
	}
}
