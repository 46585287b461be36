/*
 * This package's parse error; because it is a GraphMLParseException, it can be thrown wherever the
 * engine declares that exception.
 */
package app.graphml.io.input;

import graphml.io.input.GraphMLParseException;

/**
 * A GraphML read error met by a parse listener or handler.
 */
public class ParseException extends GraphMLParseException {
	public ParseException(String message) {
		super(message);
	}

	public ParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
