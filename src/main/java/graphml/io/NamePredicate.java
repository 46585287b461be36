/*
 * Query predicate that accepts a key by its name alone, whatever its value type or scope.
 */
package graphml.io;

import app.graphml.io.input.HandlerContext;

class NamePredicate implements QueryPredicate {
	private final String name;
	private final GraphMLFactory factory;
	
	NamePredicate(GraphMLFactory factory, String name) {
		this.factory = factory;
		this.name = name;
	}
	
	public boolean test(HandlerContext context) {
		return GraphMLFactory.matchesName(context.key(), name);
	}
}
