package graphml.io;

import graphml.io.input.KeyDefinition;

/**
 * A filter on key definitions.
 */
public interface NodeFilter
{

	/**
	 * Tests whether a given key definition is accepted.
	 * @param item the item to test
	 * @return true if the item is accepted.
	 */
	boolean accept( KeyDefinition item );

}
