/*
 * Extends the engine's parse context with the read's listener registry and a mutable map from key
 * to data provider, shared by everything that holds the context.
 */
package app.graphml.io.input;

import app.base.Graph;
import java.util.HashMap;
import java.util.Map;

/**
 * The engine's parse context with the parse listeners and the data providers of a read by key.
 */
public class ParseContext extends graphml.io.input.ParseContext {
	private final ListenerRegistry listeners;
	/**
	 * Raw map that starts empty for each context; callers cast the values they get from it.
	 */
	private final Map providers = new HashMap();

	/**
	 * The registry is also the listener the reader tells of each event.
	 */
	public ParseContext(Graph graph, ListenerRegistry listeners) {
		super(graph);
		this.listeners = listeners;
	}

	public ListenerRegistry listeners() {
		return listeners;
	}

	public Map providers() {
		return providers;
	}
}
