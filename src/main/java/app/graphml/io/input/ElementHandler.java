/*
 * Contract for reacting to one key definition during a read.
 */
package app.graphml.io.input;

/**
 * Handles a key met while reading, for example by pushing an input handler for its data.
 */
public interface ElementHandler {
	void handle(HandlerContext context) throws ParseException;
}
