/*
 * Carries the state of one write to the output handlers. A child context takes its parent's
 * writer, owner and current item but keeps its own lookup values, and falls back to the parent's
 * for keys it lacks.
 */
package graphml.io.output;

import app.graph.Graph;
import app.graphml.io.output.GraphWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * The state of one GraphML write: the XML writer, the graph, the element being written and values
 * registered by key. A child context shares the writer and sees its parent's values.
 */
public class WriteContext implements GraphWriter {
	private final GraphMLWriter owner;
	private final XmlWriter writer;
	private final WriteContext parent;
	private final Map values = new HashMap();
	private Object currentItem;

	public WriteContext(GraphMLWriter owner, XmlWriter writer) {
		this.owner = owner;
		this.writer = writer;
		this.parent = null;
	}

	public WriteContext(WriteContext parent) {
		this.owner = parent.owner;
		this.writer = parent.writer;
		this.parent = parent;
		// The item is copied once; later changes in either context do not reach the other.
		this.currentItem = parent.currentItem;
	}

	public XmlWriter getWriter() {
		return writer;
	}

	public Graph getGraph() {
		return owner.getGraph();
	}

	/**
	 * The node, edge or graph whose data is being written.
	 */
	public Object getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(Object item) {
		currentItem = item;
	}

	/**
	 * The value registered under the key here or in a parent context, or null.
	 */
	public Object lookup(Object key) {
		// A key set here, even to null, hides the parent's value; only an absent key goes on up
		// the chain.
		if (values.containsKey(key) || parent == null)
			return values.get(key);
		return parent.lookup(key);
	}

	public void setLookup(Object key, Object value) {
		values.put(key, value);
	}
}
