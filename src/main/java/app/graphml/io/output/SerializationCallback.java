/*
 * Contract for writing a data value as custom XML content.
 */
package app.graphml.io.output;

/**
 * Writes a value as the content of its <code>&lt;data&gt;</code> element.
 */
public interface SerializationCallback {
	void serialize(GraphWriter writer, Object value);
}
