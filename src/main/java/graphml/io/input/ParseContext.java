/*
 * Holds the state that one GraphML read shares among its handlers. Key definitions are added by
 * id, the current item moves along as data is read, and any object may be registered under any key
 * for later lookup.
 */
package graphml.io.input;

import app.base.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one GraphML read: the graph read into, the element whose data is being read, the
 * key definitions by id and values registered by key.
 */
public class ParseContext {
	private final Graph graph;
	private final Map keys = new HashMap();
	private final Map values = new HashMap();
	private Object currentItem;

	public ParseContext(Graph graph) {
		this.graph = graph;
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * The node, edge or graph whose data is being read.
	 */
	public Object getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Object item) {
		currentItem = item;
	}

	public KeyDefinition getKeyDefinition(String id) {
		return (KeyDefinition) keys.get(id);
	}

	void addKeyDefinition(KeyDefinition key) {
		// A second key with the same id replaces the first.
		keys.put(key.getId(), key);
	}

	java.util.Collection getKeyDefinitions() {
		return keys.values();
	}

	public Object lookup(Object key) {
		// Null when nothing is registered under the key; there is no parent context to fall back
		// to.
		return values.get(key);
	}

	public void setLookup(Object key, Object value) {
		values.put(key, value);
	}
}
