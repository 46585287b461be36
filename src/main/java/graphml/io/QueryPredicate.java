/*
 * Read-time test of a key through its handler context.
 */
package graphml.io;

import app.graphml.io.input.HandlerContext;

/**
 * Decides whether a key met while reading is one a handler takes.
 */
interface QueryPredicate {
	boolean test(HandlerContext context);
}
