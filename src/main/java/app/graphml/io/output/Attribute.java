/*
 * Adapts the engine's output handler: the engine's readValue and writeValue calls are forwarded to
 * getValue and setValue, with the write context passed as the GraphWriter.
 */
package app.graphml.io.output;

import app.base.DataProvider;
import graphml.io.KeyScope;
import graphml.io.ValueType;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * An output handler whose value of an element is read from its field, the data provider, by
 * {@link #getValue(GraphWriter, Object)} and written by {@link #setValue(GraphWriter, Object)}.
 */
public abstract class Attribute extends OutputHandler {
	protected Attribute(String name, KeyScope scope, ValueType type) {
		super(name, scope, type);
	}

	/**
	 * The same object as the handler's data provider.
	 */
	public DataProvider getField() {
		return getDataProvider();
	}

	protected abstract Object getValue(GraphWriter writer, Object subject);

	protected abstract void setValue(GraphWriter writer, Object value);

	/**
	 * The key is the element whose value is read, and it is passed on as getValue's subject.
	 */
	protected Object readValue(WriteContext context, Object key) {
		return getValue(context, key);
	}

	protected void writeValue(WriteContext context, Object value) {
		setValue(context, value);
	}
}
