package graphml.io;

import app.graphml.io.output.Attribute;
import app.graphml.io.output.BasicAttribute;
import app.graphml.io.output.SerializationCallback;
import app.graphml.io.output.WriteContext;

/**
 * An attribute factory that produces a new attribute with the given
 * characteristics.
 */

class SerializingAttributeFactory implements AttributeFactory {
	private final SerializationCallback serializationCallback;
	private final String name;
	private final KeyScope scope;
	private final String uri;
	private final ValueType type;
	private final GraphMLFactory factory;
	
	SerializingAttributeFactory(GraphMLFactory factory, String name,
			KeyScope scope, ValueType type,
			SerializationCallback serializationCallback, String uri) {
		this.factory = factory;
		this.name = name;
		this.scope = scope;
		this.type = type;
		this.serializationCallback = serializationCallback;
		this.uri = uri;
	}

	/**
	 * A new attribute is built on each call from the values fixed at construction, and the context
	 * is not consulted. Every attribute made here is marked non-persistent, whatever callback or
	 * uri it carries.
	 */
	public Attribute create(WriteContext context) {
		BasicAttribute attr = new BasicAttribute(name, scope, type);
		
		attr.setSerializationCallback(serializationCallback);
		attr.setUri(uri);
		
		attr.setPersistent(false);
		
		return attr;
	}
}
