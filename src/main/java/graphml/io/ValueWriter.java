package graphml.io;

import app.base.Graph;
import graphml.io.input.ElementFactory;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;

/**
 * Implementations put the content they hold into the given graph.
 */
interface ValueWriter
{

  void write( Graph graph, GraphMLParser parser, ElementFactory factory )
          throws GraphMLParseException;

}
