package graphml.io;

import app.base.Counters;
import app.graphml.io.input.DocumentReader;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ParseOptions;

import java.io.InputStream;

class StreamReadingAction implements GraphReader {
	private final InputStream str;
	private final GraphMLFactory factory;
	
	StreamReadingAction(GraphMLFactory factory, InputStream str)
			throws ParseException {
		this.factory = factory;
		this.str = str;
	}
	
	public void read(Counters counts, DocumentReader parser,
			ParseOptions options) throws ParseException {
		// The stream is handed over as given and not closed here. Every call reads from the same
		// stream.
		parser.read(str, counts, options);
	}
}
