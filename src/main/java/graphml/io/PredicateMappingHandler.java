package graphml.io;

import app.base.DataProvider;
import app.graphml.io.input.ElementHandler;
import app.graphml.io.input.HandlerContext;
import app.graphml.io.input.InputHandler;
import app.graphml.io.input.ParseException;

/**
 * This class is an element handler that, when the query predicate matches,
 * pushes an input handler that feeds the parsed data into a data provider
 * created for the element.
 */

class PredicateMappingHandler implements ElementHandler {
	private final boolean discardHandled;
	private final QueryPredicate queryPredicate;
	private final InputHandlerFactory inputHandlerFactory;
	private final ProviderFactory dataAcceptorFactory;
	private final boolean fallThrough;
	private final MapperFuture mapperFuture;
	private final GraphMLFactory factory;
	
	PredicateMappingHandler(GraphMLFactory factory, boolean discardHandled,
			QueryPredicate queryPredicate,
			InputHandlerFactory inputHandlerFactory,
			ProviderFactory dataProviderFactory, boolean fallThrough,
			MapperFuture mapperFuture) throws ParseException {
		this.factory = factory;
		this.discardHandled = discardHandled;
		this.queryPredicate = queryPredicate;
		this.inputHandlerFactory = inputHandlerFactory;
		this.dataAcceptorFactory = dataProviderFactory;
		this.fallThrough = fallThrough;
		this.mapperFuture = mapperFuture;
	}
	
	public void handle(HandlerContext context) throws ParseException {
		// return if we are supposed to skip handled elements and this one
		// is already handled
		if(discardHandled && context.isHandled())
			return;
		
		if(queryPredicate.test(context)) {
			InputHandler sourceContentHandler =
				inputHandlerFactory.create(context);
			
			DataProvider dataAcceptor =
				dataAcceptorFactory.create(context);
			
			// bail out if we have no acceptor; the handler is attached only with one
			if(dataAcceptor != null) {
				GraphMLFactory.attach(context, sourceContentHandler, true);
				sourceContentHandler.setAcceptor(dataAcceptor);
				
				// The handled flag is saved before the push. With fallThrough set, it is restored
				// afterwards, so any change the push made to it is undone.
				boolean wasHandled = context.isHandled();
				context.pushHandler(sourceContentHandler);
				if(fallThrough)
					context.setHandled(wasHandled);
				
				// remove the mapper again once the element is done
				context.parseContext().listeners().addListener(
						new MapperRemovalHandler(this, dataAcceptor));
			}
		}
	}
	
	/**
	 * Static accessor so MapperRemovalHandler can reach the mapper future.
	 */
	static MapperFuture getMapperFuture(PredicateMappingHandler handler) {
		return handler.mapperFuture;
	}
}
