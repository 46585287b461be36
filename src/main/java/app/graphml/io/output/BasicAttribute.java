/*
 * Writes an attribute's value by looking it up in the field's provider and emitting it either
 * through an optional serialization callback or as plain text.
 */
package app.graphml.io.output;

import graphml.io.KeyScope;
import graphml.io.ValueType;

/**
 * An attribute writing the field's value as text, or through its serialization callback.
 */
public class BasicAttribute extends Attribute {
	/**
	 * Null means values are written as their toString text.
	 */
	private SerializationCallback serializationCallback;

	public BasicAttribute(String name, KeyScope scope, ValueType type) {
		super(name, scope, type);
	}

	public void setSerializationCallback(SerializationCallback serializationCallback) {
		this.serializationCallback = serializationCallback;
	}

	/**
	 * Nothing reads whether an attribute persists, so the flag is not kept.
	 */
	public void setPersistent(boolean persistent) {
	}

	protected Object getValue(GraphWriter writer, Object subject) {
		return getField().get(subject);
	}

	protected void setValue(GraphWriter writer, Object value) {
		if (serializationCallback != null)
			serializationCallback.serialize(writer, value);
		else
			writer.getWriter().writeText(value.toString());
	}
}
