/*
 * One test over the write context, for choosing attributes.
 */
package graphml.io;

import app.graphml.io.output.WriteContext;

/**
 * Decides for a write whether an attribute applies.
 */
interface AttributePredicate {
	boolean test(WriteContext context);
}
