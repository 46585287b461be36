package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.HandlerContext;

/**
 * A ProviderFactory implementation that looks up a DataProvider that is
 * previously added to the provider map of the session. 
 */

class ProviderLookup implements ProviderFactory {
	private final Object dataProviderKey;
	private final GraphMLFactory factory;
	
	ProviderLookup(GraphMLFactory factory, Object dataProviderKey) {
		this.factory = factory;
		this.dataProviderKey = dataProviderKey;
	}
	
	/**
	 * Whatever is stored under the key is cast, so a value of any other kind throws
	 * ClassCastException. The session supplies the map, so each session can resolve the same key
	 * differently.
	 */
	public DataProvider create(HandlerContext context) {
		return (DataProvider) context.parseContext().providers()
				.get(dataProviderKey);
	}
}
