/*
 * Query predicate that accepts the current key only when its name, scope and value type all match;
 * it gives the same result as NameTypeScopePredicate but checks scope before type.
 */
package graphml.io;

import app.graphml.io.input.HandlerContext;

/**
 * Query predicate that matches partial descriptions on a key element.
 */

class NameScopeTypePredicate implements QueryPredicate {
	private final String name;
	private final KeyScope scope;
	private final ValueType valueType;
	private final GraphMLFactory factory;
	
	NameScopeTypePredicate(GraphMLFactory factory, String name,
			KeyScope scope, ValueType valueType) {
		this.factory = factory;
		this.name = name;
		this.scope = scope;
		this.valueType = valueType;
	}
	
	/**
	 * The && chain stops at the first mismatch, so a wrong name skips the scope and type checks.
	 */
	public boolean test(HandlerContext context) {
		return GraphMLFactory.matchesName(context.key(), name) &&
				GraphMLFactory.matchesScope(context.key(), scope) &&
				GraphMLFactory.matchesType(context.key(), valueType);
	}
	
}
