package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.WriteContext;

/**
 * A factory that delegates to {@link GraphMLFactory#createAttribute}.
 */

class ScopedAttributeFactory implements AttributeFactory {
	private final String name;
	private final String uri;
	private final KeyScope scope;
	private final ValueType type;
	private final GraphMLFactory factory;
	
	ScopedAttributeFactory(GraphMLFactory factory, String name, String uri,
			KeyScope scope, ValueType type) {
		this.factory = factory;
		this.name = name;
		this.uri = uri;
		this.scope = scope;
		this.type = type;
	}
	
	/**
	 * Every call passes the same name, uri, scope and type to the factory. The context plays no
	 * part in which attribute is made.
	 */
	public Attribute create(WriteContext context) {
		return GraphMLFactory.createAttribute(name, uri, scope, type);
	}
}
