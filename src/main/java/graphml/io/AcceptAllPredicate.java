/*
 * Write-side attribute predicate whose test returns true for every context, so no attribute is
 * filtered out.
 */
package graphml.io;

import app.graphml.io.output.WriteContext;

class AcceptAllPredicate implements AttributePredicate {
	private final GraphMLFactory factory;
	
	AcceptAllPredicate(GraphMLFactory factory) {
		this.factory = factory;
	}
	
	public boolean test(WriteContext context) {
		return true;
	}
}
