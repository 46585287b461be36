/*
 * One-method hook that turns a data element into a value and may fail with GraphMLParseException.
 */
package graphml.io.input;

import org.w3c.dom.Node;

/**
 * Turns the content of a <code>&lt;data&gt;</code> element into a value.
 */
public interface DeserializationCallback {
	Object deserialize(ParseContext context, Node data) throws GraphMLParseException;
}
