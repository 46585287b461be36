package graphml.io;

import app.base.Graph;
import graphml.io.input.ElementFactory;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;

import org.w3c.dom.Document;

class DocumentWriter implements ValueWriter
{
  private final Document document;

  /**
   * The document is kept; every write parses this same document into the graph it is given.
   */
  DocumentWriter( GraphMLIOHandler handler, Document document ) throws GraphMLParseException
  {
    super();
    this.document = document;
  }

  public void write( Graph graph, GraphMLParser parser, ElementFactory factory ) throws GraphMLParseException
  {
    parser.parse( document, graph, factory );
  }
}
