/*
 * One-shot listener that, when a key element ends, passes the stored key definition element to its
 * KeyHandler and then unregisters itself from the parse context's listeners.
 */
package graphml.io;

import app.graphml.io.input.GraphEvent;
import app.graphml.io.input.KeyHandler;
import app.graphml.io.input.ListenerAdapter;
import app.graphml.io.input.ParseContext;
import app.graphml.io.input.ParseException;

import org.w3c.dom.Element;

class KeyDefinitionHandler extends ListenerAdapter {
	private final KeyHandler handler;
	private final ParseContext context;
	private final Element keyDefinition;
	
	KeyDefinitionHandler(KeyHandler handler, ParseContext context,
			Element keyDefinition) throws ParseException {
		this.handler = handler;
		this.context = context;
		this.keyDefinition = keyDefinition;
	}
	
	/**
	 * Removal follows handle, so if handle throws, this listener stays registered and would run
	 * again at the next key end.
	 */
	public void onKeyEnd(GraphEvent event) throws ParseException {
		handler.handle(context, keyDefinition);
		
		// remove us
		context.listeners().removeListener(this);
	}
}
