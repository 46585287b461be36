package graphml.io;

import app.graphml.io.input.HandlerContext;
import app.graphml.io.input.InputHandler;

/**
 * A factory implementation that creates input handlers for the value
 * type given at construction time. See
 * {@link GraphMLFactory#createValueTypeHandler} for more information. 
 */

class ValueTypeInputHandlerFactory implements InputHandlerFactory {
	private final ValueType valueType;
	private final GraphMLFactory factory;
	
	ValueTypeInputHandlerFactory(GraphMLFactory factory, ValueType valueType) {
		this.factory = factory;
		this.valueType = valueType;
	}
	
	/**
	 * The result depends only on the value type fixed at construction. The context is not
	 * consulted, so every context gets a handler for the same type.
	 */
	public InputHandler create(HandlerContext context) {
		return GraphMLFactory.createValueTypeHandler(valueType);
	}
}
