/*
 * Provider factory that gives each key context its own weakly keyed map as data storage.
 */
package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.HandlerContext;
import app.util.MapWrappers;

import java.util.WeakHashMap;

/**
 * A factory that produces weak map data providers.
 */

class WeakDataMapFactory implements ProviderFactory {
	private final GraphMLFactory factory;
	
	WeakDataMapFactory(GraphMLFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Each call returns a new map. Entries drop out once their keys are no longer strongly
	 * reachable.
	 */
	public DataProvider create(HandlerContext context) {
		// The context is ignored, so every call yields separate storage, even for identical
		// contexts.
		return MapWrappers.wrap(new WeakHashMap());
	}
}
