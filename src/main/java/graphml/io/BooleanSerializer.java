/*
 * Reads a GraphML data element's text as a Boolean and stores it for the given item through the
 * data acceptor.
 */
package graphml.io;

import graphml.io.input.GraphMLParseException;
import graphml.io.input.InputHandler;
import graphml.io.input.ParseContext;

import org.w3c.dom.Node;

public class BooleanSerializer extends InputHandler
{

  protected Object parseValue( ParseContext context, Node child ) throws GraphMLParseException
  {
    // Merges adjacent text nodes so that the first child holds the whole text.
    child.normalize();
    Node value = child.getFirstChild();
    if( value == null || value.getNodeType() != Node.TEXT_NODE )
      throw new GraphMLParseException( "Invalid child content for value type bool" );
    // Any text other than true, ignoring case, yields false, and surrounding spaces are not
    // trimmed.
    return Boolean.valueOf( value.getNodeValue() );
  }

  protected void storeValue( ParseContext context, Object value, Object attributeValue )
  {
    getDataAcceptor().set( value, ((Boolean)attributeValue).booleanValue() );
  }

}
