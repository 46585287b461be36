/*
 * Element handler that, for a key whose name matches, builds a content handler for the fixed value
 * type, points it at the given DataProvider, attaches it and pushes it so the element's contents
 * are parsed into that provider.
 */
package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.ElementHandler;
import app.graphml.io.input.HandlerContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.ParseException;

/**
 * This class implements the element handler for named data providers.
 */

class NamedDataAcceptorHandler implements ElementHandler {
	private final String name;
	private final ValueType valueType;
	private final DataProvider dataAcceptor;
	private final GraphMLFactory factory;
	
	NamedDataAcceptorHandler(GraphMLFactory factory, String name,
			ValueType valueType, DataProvider dataAcceptor)
			throws ParseException {
		this.factory = factory;
		this.name = name;
		this.valueType = valueType;
		this.dataAcceptor = dataAcceptor;
	}
	
	public void handle(HandlerContext context) throws ParseException {
		// Keys with other names fall through untouched: nothing is created, attached or pushed.
		if(GraphMLFactory.matchesName(context.key(), name)) {
			InputHandler contentHandler =
				GraphMLFactory.createValueTypeHandler(valueType);
			contentHandler.setAcceptor(dataAcceptor);

			// The acceptor is set and the handler is attached before the push, so it is fully
			// configured when it starts parsing the contents.
			GraphMLFactory.attach(context, contentHandler, true);

			// now parse the contents with the content handler
			context.pushHandler(contentHandler);
		}
	}
}
