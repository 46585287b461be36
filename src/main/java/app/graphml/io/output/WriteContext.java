/*
 * Adds no behaviour of its own; one constructor takes an owner and an XML writer, the other a
 * parent context, and both pass straight to the engine.
 */
package app.graphml.io.output;

import graphml.io.output.GraphMLWriter;
import graphml.io.output.XmlWriter;

/**
 * The engine's write context, under the name attribute factories and predicates use.
 */
public class WriteContext extends graphml.io.output.WriteContext {
	public WriteContext(GraphMLWriter owner, XmlWriter writer) {
		super(owner, writer);
	}

	public WriteContext(graphml.io.output.WriteContext parent) {
		super(parent);
	}
}
