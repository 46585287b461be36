package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.WriteContext;

/**
 * A factory that delegates to {@link GraphMLFactory#createAttribute}.
 */

class UriScopedAttributeFactory implements AttributeFactory {
	private final String name;
	private final String uri;
	private final KeyScope scope;
	private final ValueType type;
	private final GraphMLFactory factory;
	
	UriScopedAttributeFactory(GraphMLFactory factory, String name, String uri,
			KeyScope scope, ValueType type) {
		this.factory = factory;
		this.name = name;
		this.uri = uri;
		this.scope = scope;
		this.type = type;
	}
	
	/**
	 * Every call passes the same name, uri, scope and type to the factory. The session plays no
	 * part in which attribute is made.
	 */
	public Attribute create(WriteContext session) {
		return GraphMLFactory.createAttribute(name, uri, scope, type);
	}
}
