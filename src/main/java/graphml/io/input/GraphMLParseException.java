/*
 * Checked exception for unreadable GraphML; the two-argument form keeps the underlying parser or
 * I/O cause.
 */
package graphml.io.input;

/**
 * Thrown when GraphML input cannot be read.
 */
public class GraphMLParseException extends Exception {
	public GraphMLParseException(String message) {
		super(message);
	}

	public GraphMLParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
