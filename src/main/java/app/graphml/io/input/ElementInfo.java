/*
 * Carries one data element and its parse context to a deserialization callback, and holds the
 * value the callback produces until the input handler reads it back.
 */
package app.graphml.io.input;

import graphml.io.input.ParseContext;
import org.w3c.dom.Node;

/**
 * A <code>&lt;data&gt;</code> element handed to a deserialization callback, and the value made of it.
 */
public class ElementInfo {
	private final ParseContext context;
	private final Node element;
	/**
	 * Stays null until setResult is called.
	 */
	private Object result;

	public ElementInfo(ParseContext context, Node element) {
		this.context = context;
		this.element = element;
	}

	public ParseContext getContext() {
		return context;
	}

	public Node getElement() {
		return element;
	}

	public Object getResult() {
		return result;
	}

	public void setResult(Object result) {
		this.result = result;
	}
}
