/*
 * Immutable pair of the parse context and the DOM element that one listener event is about.
 */
package app.graphml.io.input;

import org.w3c.dom.Element;

/**
 * A parse event: an element of the GraphML document starts or ends.
 */
public class GraphEvent {
	private final ParseContext context;
	private final Element element;

	public GraphEvent(ParseContext context, Element element) {
		this.context = context;
		this.element = element;
	}

	public ParseContext getContext() {
		return context;
	}

	public Element getElement() {
		return element;
	}
}
