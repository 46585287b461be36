/*
 * Query predicate that matches only when the session's provider map holds a DataProvider under the
 * configured key and the current key's name, value type and scope all match.
 */
package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.HandlerContext;

class DataProviderPredicate implements QueryPredicate {
	private final Object dataProviderKey;
	private final String name;
	private final ValueType valueType;
	private final KeyScope scope;
	private final GraphMLFactory factory;
	
	DataProviderPredicate(GraphMLFactory factory, Object dataProviderKey,
			String name, ValueType valueType, KeyScope scope) {
		this.factory = factory;
		this.dataProviderKey = dataProviderKey;
		this.name = name;
		this.valueType = valueType;
		this.scope = scope;
	}
	
	public boolean test(HandlerContext context) {
		// instanceof is false for null, so a missing provider fails the test before any key check
		// runs.
		return context.parseContext().providers().get(dataProviderKey) instanceof DataProvider &&
				GraphMLFactory.matchesName(context.key(), name) &&
				GraphMLFactory.matchesType(context.key(), valueType) &&
				GraphMLFactory.matchesScope(context.key(), scope);
	}
}
