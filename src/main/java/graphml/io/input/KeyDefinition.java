package graphml.io.input;

import graphml.io.KeyScope;
import graphml.io.ValueType;
import org.w3c.dom.Element;

/**
 * A <code>&lt;key&gt;</code> read from GraphML: id, scope (<code>for</code>), <code>attr.name</code>,
 * <code>attr.type</code> (COMPLEX when absent), <code>attr.uri</code> and <code>&lt;default&gt;</code>,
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
		this.id = element.getAttribute("id");
		String scopeName = element.getAttribute("for");
		String typeName = element.getAttribute("attr.type");
		try {
			this.scope = KeyScope.forName(scopeName.length() == 0 ? "ALL" : scopeName.toUpperCase());
			this.type = typeName.length() == 0 ? ValueType.COMPLEX
					: ValueType.forName("BOOL".equalsIgnoreCase(typeName) ? "BOOLEAN" : typeName.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new GraphMLParseException("Invalid key " + id + ": " + e.getMessage(), e);
		}
		this.defaultElement = GraphMLParser.child(element, "default");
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
		return element.hasAttribute("attr.name") ? element.getAttribute("attr.name") : null;
	}

	public String getUri() {
		return element.hasAttribute("attr.uri") ? element.getAttribute("attr.uri") : null;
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
