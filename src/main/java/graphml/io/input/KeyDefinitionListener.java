package graphml.io.input;

/**
 * Told of each <code>&lt;key&gt;</code> before any data is read, so it can bind an input handler.
 */
public interface KeyDefinitionListener {
	void onKeyDefinition(KeyDefinition key) throws GraphMLParseException;
}
