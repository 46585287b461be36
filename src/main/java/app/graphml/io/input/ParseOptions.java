package app.graphml.io.input;

import graphml.io.input.ElementFactory;

/**
 * Options of a {@link DocumentReader} read: the factory that makes nodes and edges (null for plain
 * ones).
 */
public class ParseOptions {
	private ElementFactory elementFactory;

	public ElementFactory getElementFactory() {
		return elementFactory;
	}

	public void setElementFactory(ElementFactory elementFactory) {
		this.elementFactory = elementFactory;
	}
}
