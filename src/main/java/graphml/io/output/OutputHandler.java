/*
 * Writes one GraphML key in two phases that the writer calls. writeKey emits the key element with
 * its attributes and an optional default, once. writeData then emits one data element per item,
 * taking the value from readValue (by default the data provider) and leaving its XML to the
 * subclass's writeValue. Both phases write into an XmlWriter, whose open start tag decides where
 * attribute hooks may still run.
 */
package graphml.io.output;

import app.base.DataProvider;
import graphml.io.GraphMLConstants;
import graphml.io.GraphMLNamespaces;
import graphml.io.KeyScope;
import graphml.io.ValueType;

/**
 * Writes one GraphML key: its <code>&lt;key&gt;</code> definition with an optional default, and a
 * <code>&lt;data&gt;</code> element for each element of its scope whose value is not null. Values
 * come from the data provider; subclasses turn them into XML.
 */
public abstract class OutputHandler {
	private final String name;
	private final KeyScope scope;
	private final ValueType type;
	private String uri;
	private DataProvider dataProvider;
	private Object defaultValue;
	/**
	 * Kept apart from defaultValue, so a default element is written only on request, and then even
	 * when the value is null.
	 */
	private boolean defaultExists;

	protected OutputHandler(String name, KeyScope scope, ValueType type) {
		this.name = name;
		this.scope = scope;
		this.type = type;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public DataProvider getDataProvider() {
		return dataProvider;
	}

	public void setDataProvider(DataProvider dataProvider) {
		this.dataProvider = dataProvider;
	}

	/**
	 * Sets the default value, written in the key's <code>&lt;default&gt;</code> when one exists.
	 */
	public void setValue(Object defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setDefaultExists(boolean defaultExists) {
		this.defaultExists = defaultExists;
	}

	/**
	 * The value of the element; null writes no data for it.
	 */
	protected Object readValue(WriteContext context, Object key) {
		// The data provider must be set before data is written; it is asked once per item, keyed
		// by the item.
		return getDataProvider().get(key);
	}

	/**
	 * Writes the value as the content of the open <code>&lt;data&gt;</code> or
	 * <code>&lt;default&gt;</code> element.
	 */
	protected abstract void writeValue(WriteContext context, Object value);

	/**
	 * Hook for extra attributes of the <code>&lt;key&gt;</code> element.
	 */
	protected void writeKeyAttributes(WriteContext context) {
	}

	/**
	 * Writes the <code>&lt;key&gt;</code> element with the given id and the scope the handler is
	 * registered for.
	 */
	public void writeKey(WriteContext context, String id, KeyScope scope) {
		XmlWriter writer = context.getWriter();
		writer.writeStartElement(GraphMLConstants.KEY, GraphMLNamespaces.GRAPHML_XMLNS);
		writer.writeAttribute(GraphMLConstants.ID, id);
		// The for attribute comes from the scope argument, lowercased, so NODE is written as node.
		writer.writeAttribute(GraphMLConstants.FOR, scope.getName().toLowerCase());
		if (name != null)
			writer.writeAttribute(GraphMLConstants.ATTR_NAME, name);
		// COMPLEX writes no attr.type, and KeyDefinition reads a missing attr.type back as
		// COMPLEX.
		if (type != ValueType.COMPLEX)
			writer.writeAttribute(GraphMLConstants.ATTR_TYPE, type.getName().toLowerCase());
		if (uri != null)
			writer.writeAttribute(GraphMLConstants.ATTR_URI, uri);
		// The hook runs while the start tag is still open; attributes written after the default
		// child would throw.
		writeKeyAttributes(context);
		if (defaultExists) {
			writer.writeStartElement(GraphMLConstants.DEFAULT, GraphMLNamespaces.GRAPHML_XMLNS);
			writeValue(context, defaultValue);
			writer.writeEndElement();
		}
		writer.writeEndElement();
	}

	/**
	 * Writes <code>&lt;data key="id"&gt;</code> for the item, unless its value is null.
	 */
	public void writeData(WriteContext context, String id, Object item) {
		// The current item is set even when no data is written, so subclasses can read it from the
		// context.
		context.setCurrentItem(item);
		Object value = readValue(context, item);
		// Only null is skipped; an empty value still writes a data element.
		if (value != null) {
			context.getWriter().writeStartElement(GraphMLConstants.DATA, GraphMLNamespaces.GRAPHML_XMLNS);
			context.getWriter().writeAttribute(GraphMLConstants.KEY, id);
			writeValue(context, value);
			context.getWriter().writeEndElement();
		}
	}
}
