/*
 * Static helpers used while reading GraphML: key matching, creating and binding handlers, and
 * creating attributes by value type. handleElement turns a data element's XML content into a
 * detached copy.
 */
package graphml.io;

import app.graphml.io.input.ElementInfo;
import app.graphml.io.input.HandlerContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.ParseException;
import app.graphml.io.output.Attribute;
import app.graphml.io.output.BasicAttribute;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import graphml.io.input.KeyDefinition;

/**
 * The handler-context side of the GraphML engine: matches keys by partial descriptions (a null
 * criterion matches anything), creates handlers and attributes for value types, and reads the XML
 * content of elements.
 */
public class GraphMLFactory {
	public static boolean matchesName(KeyDefinition key, String name) {
		// A null name matches any key; otherwise the comparison is exact and case-sensitive.
		return name == null || name.equals(key.getName());
	}

	public static boolean matchesType(KeyDefinition key, ValueType type) {
		return type == null || type == key.getType();
	}

	public static boolean matchesScope(KeyDefinition key, KeyScope scope) {
		// A key declared for ALL matches every requested scope. Example: asking for NODE matches
		// keys declared for NODE and for ALL, but not for EDGE.
		return scope == null || scope == key.getScope() || key.getScope() == KeyScope.ALL;
	}

	/**
	 * A handler reading values of the type, see {@link GraphMLIOHandler#createInputHandler}.
	 */
	public static InputHandler createValueTypeHandler(ValueType type) {
		return new InputHandler(GraphMLIOHandler.createInputHandler(type));
	}

	/**
	 * Binds the handler to the context's key, replacing a handler bound before only if asked to.
	 */
	public static void attach(HandlerContext context, InputHandler handler, boolean replace) {
		// With replace false the first handler bound stays, so a later attach only fills keys that
		// have none.
		if (replace || context.key().getInputHandler() == null)
			context.key().setInputHandler(handler);
	}

	/**
	 * An attribute for the type: int and long ones for INT and LONG, a basic one otherwise.
	 */
	public static Attribute createAttribute(String name, String uri, KeyScope scope, ValueType type) {
		// Example: INT gives an IntAttribute, while BOOLEAN, STRING and the other types fall back
		// to a BasicAttribute carrying the type.
		Attribute attribute = type == ValueType.INT ? new IntAttribute(name, scope)
				: type == ValueType.LONG ? new LongAttribute(name, scope)
				: new BasicAttribute(name, scope, type);
		attribute.setUri(uri);
		return attribute;
	}

	/**
	 * Makes a copy of the element's XML content its result.
	 */
	public void handleElement(ElementInfo element) throws ParseException {
		try {
			element.setResult(GraphMLParser.parseNode(element.getElement()));
		} catch (GraphMLParseException e) {
			// Wrapped so the failure surfaces as the handler API's ParseException, with the cause
			// kept.
			throw new ParseException(e.getMessage(), e);
		}
	}
}
