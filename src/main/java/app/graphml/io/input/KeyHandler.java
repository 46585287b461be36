/*
 * Contract for a step run on each key element after it has been read.
 */
package app.graphml.io.input;

import org.w3c.dom.Element;

/**
 * Handles a <code>&lt;key&gt;</code> element once it has been read.
 */
public interface KeyHandler {
	void handle(ParseContext context, Element key) throws ParseException;
}
