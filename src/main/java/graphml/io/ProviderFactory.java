package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.HandlerContext;

/**
 * A class that is capable of producing {@link DataProvider} instances from
 * some source.
 */
interface ProviderFactory {
	/**
	 * Creates a data provider from a parse context.
	 */
	DataProvider create(HandlerContext session);
}
