/*
 * Reads a GraphML stream into a graph by passing the parsed document to the engine's parser, and
 * rethrows any engine parse error as this package's ParseException.
 */
package app.graphml.io.input;

import app.base.Counters;
import app.base.Graph;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import java.io.InputStream;

/**
 * The engine's parser reading a stream into a graph.
 */
public class DocumentReader extends GraphMLParser {
	/**
	 * Reads the stream into the graph <code>counts</code> is, with plain nodes and edges.
	 */
	public void read(InputStream in, Counters counts, ParseOptions options) throws ParseException {
		try {
			// The cast requires counts to be a Graph; otherwise a ClassCastException escapes
			// uncaught.
			parse(readDocument(in), (Graph) counts, null);
		} catch (GraphMLParseException e) {
			// Keeps the engine's exception as the cause, so its stack trace is not lost.
			throw new ParseException(e.getMessage(), e);
		}
	}
}
