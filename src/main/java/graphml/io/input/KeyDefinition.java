/*
 * Reads one key element once, in the constructor, into fixed fields, and turns the for and
 * attr.type attributes into enum names; only the input handler is set later.
 */
package graphml.io.input;

import app.formats.graphml.input.DomUtil;
import graphml.io.GraphMLConstants;
import graphml.io.KeyScope;
import graphml.io.ValueType;
import org.w3c.dom.Element;

/**
 * A <code>&lt;key&gt;</code> read from GraphML: id, scope (<code>for</code>), <code>attr.name</code>,
 * <code>attr.type</code> (COMPLEX when absent) and <code>&lt;default&gt;</code>,
 * the element itself, and the input handler bound to the key.
 */
public class KeyDefinition {
	private final Element element;
	private final String id;
	private final KeyScope scope;
	private final ValueType type;
	private final Element defaultElement;
	private InputHandler inputHandler;

	public KeyDefinition(Element element) throws GraphMLParseException {
		this.element = element;
		this.id = element.getAttribute(GraphMLConstants.ID);
		String scopeName = element.getAttribute(GraphMLConstants.FOR);
		String typeName = element.getAttribute(GraphMLConstants.ATTR_TYPE);
		try {
			// DOM returns an empty string for a missing attribute, so a key with no for gets ALL;
			// for="node" becomes NODE.
			this.scope = KeyScope.forName(scopeName.length() == 0 ? "ALL" : scopeName.toUpperCase());
			// An absent attr.type means COMPLEX; "bool" in any case maps to BOOLEAN, and other
			// names are uppercased, so "double" gives DOUBLE.
			this.type = typeName.length() == 0 ? ValueType.COMPLEX
					: ValueType.forName("BOOL".equalsIgnoreCase(typeName) ? "BOOLEAN" : typeName.toUpperCase());
		} catch (IllegalArgumentException e) {
			// A name that forName rejects with IllegalArgumentException becomes a parse error that
			// names the key id.
			throw new GraphMLParseException("Invalid key " + id + ": " + e.getMessage(), e);
		}
		this.defaultElement = DomUtil.findChild(element, GraphMLConstants.DEFAULT, null);
	}

	public Element getElement() {
		return element;
	}

	public String getId() {
		return id;
	}

	public KeyScope getScope() {
		return scope;
	}

	public ValueType getType() {
		return type;
	}

	/**
	 * <code>attr.name</code>, or null when absent.
	 */
	public String getName() {
		// hasAttribute is needed because getAttribute gives an empty string both for a missing and
		// for an empty attr.name.
		return element.hasAttribute(GraphMLConstants.ATTR_NAME) ? element.getAttribute(GraphMLConstants.ATTR_NAME)
				: null;
	}

	/**
	 * The <code>&lt;default&gt;</code> element, or null.
	 */
	public Element getDefault() {
		return defaultElement;
	}

	public InputHandler getInputHandler() {
		return inputHandler;
	}

	/**
	 * Binds the handler that reads the key's data; null leaves the data unread.
	 */
	public void setInputHandler(InputHandler inputHandler) {
		this.inputHandler = inputHandler;
	}
}
