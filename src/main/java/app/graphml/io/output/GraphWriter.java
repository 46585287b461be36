/*
 * Gives attributes access to the XML writer of the current write.
 */
package app.graphml.io.output;

import graphml.io.output.XmlWriter;

/**
 * What an {@link Attribute} writes through: the GraphML engine's write context implements it.
 */
public interface GraphWriter {
	XmlWriter getWriter();
}
