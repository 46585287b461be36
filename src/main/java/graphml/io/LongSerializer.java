/*
 * Reads a GraphML data element's text as a Long and stores it for the given item through the data
 * acceptor.
 */
package graphml.io;

import graphml.io.input.GraphMLParseException;
import graphml.io.input.InputHandler;
import graphml.io.input.ParseContext;

import org.w3c.dom.Node;

public class LongSerializer extends InputHandler
{

  protected Object parseValue( ParseContext context, Node child ) throws GraphMLParseException
  {
    // Merges adjacent text nodes so that the first child holds the whole text.
    child.normalize();
    Node value = child.getFirstChild();
    if( value == null || value.getNodeType() != Node.TEXT_NODE )
      throw new GraphMLParseException( "Invalid child content for value type long" );
    // Long.valueOf does not trim, so " 7" or "7.0" throws NumberFormatException rather than
    // GraphMLParseException.
    return Long.valueOf( value.getNodeValue() );
  }

  protected void storeValue( ParseContext context, Object value, Object attributeValue )
  {
    getDataAcceptor().set( value, (Long)attributeValue );
  }
	
}
