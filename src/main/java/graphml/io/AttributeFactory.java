/*
 * Builds the attribute to emit from the context of the current write.
 */
package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.WriteContext;

/**
 * Makes the attribute written for a write.
 */
interface AttributeFactory {
	Attribute create(WriteContext context);
}
