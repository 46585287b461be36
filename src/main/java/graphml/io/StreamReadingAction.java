/*
 * GraphReader that holds one InputStream and, when read is called, hands it together with the
 * graph and options to the DocumentReader.
 */
package graphml.io;

import app.base.Counters;
import app.graphml.io.input.DocumentReader;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ParseOptions;

import java.io.InputStream;

class StreamReadingAction implements GraphReader {
	private final InputStream stream;
	private final GraphMLFactory factory;
	
	StreamReadingAction(GraphMLFactory factory, InputStream stream)
			throws ParseException {
		this.factory = factory;
		this.stream = stream;
	}
	
	/**
	 * The stream is neither opened nor closed here; the caller keeps that duty.
	 */
	public void read(Counters graph, DocumentReader reader,
			ParseOptions options) throws ParseException {
		reader.read(stream, graph, options);
	}
}
