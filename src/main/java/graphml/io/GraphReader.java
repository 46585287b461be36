/*
 * One-method contract: read into the given target through a document reader and parse options,
 * failing with ParseException.
 */
package graphml.io;

import app.base.Counters;
import app.graphml.io.input.DocumentReader;
import app.graphml.io.input.ParseException;
import app.graphml.io.input.ParseOptions;

/**
 * Reads GraphML from some source into a graph with a document reader.
 */
interface GraphReader {
	void read(Counters graph, DocumentReader reader, ParseOptions options) throws ParseException;
}
