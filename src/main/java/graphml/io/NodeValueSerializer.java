/*
 * Input handler that returns a data element's child as parsed by the GraphML parser, rather than
 * converting its text.
 */
package graphml.io;

import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;
import graphml.io.input.ParseContext;

import org.w3c.dom.Node;

public class NodeValueSerializer extends InputHandler
{

  protected Object parseValue( ParseContext context, Node child)
      throws GraphMLParseException
  {
    return GraphMLParser.parseNode( child );
  }

}
