/*
 * Resolves a local name while writing or a URI while parsing.
 */
package graphml.io;

import graphml.io.input.ParseContext;
import graphml.io.output.WriteContext;

public interface NameResolver
{

	String resolve( String localName, WriteContext context );
	
	String resolve( String uri, ParseContext context );

}
