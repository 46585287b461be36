/*
 * Unchecked, so write paths need no throws clause; XmlWriter wraps every IOException of its stream
 * in it and keeps the cause.
 */
package graphml.io.output;

/**
 * Thrown when GraphML cannot be written.
 */
public class GraphMLWriteException extends RuntimeException {
	public GraphMLWriteException(String message) {
		super(message);
	}

	public GraphMLWriteException(String message, Throwable cause) {
		super(message, cause);
	}
}
