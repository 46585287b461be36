package graphml.io;

import app.base.DataAcceptor;
import app.base.DataProvider;
import app.graphml.io.input.HandlerContext;
import graphml.io.input.KeyDefinition;

/**
 * A class that is capable of producing {@link DataProvider} instances from
 * some source.
 */
interface ProviderFactory {
	/**
	 * Creates a data provider from a parse context.
	 */
	default DataProvider create(HandlerContext context) {
		return (DataProvider) create(context.key());
	}

	/**
	 * Creates the data acceptor for a key definition; implementers give one of the two methods.
	 */
	default DataAcceptor create(KeyDefinition key) {
		return (DataAcceptor) create(new HandlerContext(key));
	}
}
