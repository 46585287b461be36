/*
 * Query predicate that accepts the current key only when its name, value type and scope all match,
 * checked in that order; NameScopeTypePredicate gives the same result.
 */
package graphml.io;

import app.graphml.io.input.HandlerContext;

/**
 * Query predicate that matches partial description of the upcoming key.
 */

class NameTypeScopePredicate implements QueryPredicate {
	private final String name;
	private final ValueType valueType;
	private final KeyScope scope;
	private final GraphMLFactory factory;
	
	NameTypeScopePredicate(GraphMLFactory factory, String name,
			ValueType valueType, KeyScope scope) {
		this.factory = factory;
		this.name = name;
		this.valueType = valueType;
		this.scope = scope;
	}
	
	/**
	 * A failed name check ends evaluation, so type and scope are not inspected at all.
	 */
	public boolean test(HandlerContext context) {
		return GraphMLFactory.matchesName(context.key(), name) &&
				GraphMLFactory.matchesType(context.key(), valueType) &&
				GraphMLFactory.matchesScope(context.key(), scope);
	}
}
