/*
 * Hook through which the parser creates node and edge objects, so callers can substitute their own
 * element types.
 */
package graphml.io.input;

import org.w3c.dom.Element;

/**
 * Creates the graph elements for <code>&lt;node&gt;</code> and <code>&lt;edge&gt;</code> while
 * parsing; {@link #DEFAULT} creates plain nodes and edges of the parsed graph.
 */
public interface ElementFactory {
	Object createNode(ParseContext context, Element node) throws GraphMLParseException;

	Object createEdge(ParseContext context, Object source, Object target, Element edge)
			throws GraphMLParseException;

	/**
	 * DEFAULT requires the parse context's graph to be an app.graph.Graph and the endpoints to be
	 * app.graph.Node, otherwise the casts throw. The XML elements themselves are ignored.
	 */
	ElementFactory DEFAULT = new ElementFactory() {
		public Object createNode(ParseContext context, Element node) {
			return ((app.graph.Graph) context.getGraph()).createNode();
		}

		public Object createEdge(ParseContext context, Object source, Object target, Element edge) {
			return ((app.graph.Graph) context.getGraph()).createEdge((app.graph.Node) source,
					(app.graph.Node) target);
		}
	};
}
