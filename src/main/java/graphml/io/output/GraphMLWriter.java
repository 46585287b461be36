/*
 * Builds the whole GraphML output in one call to write. Configurators run first and may register
 * output handlers; then every handler writes its key, and graph-level data, nodes and edges
 * follow. Handlers and their scopes are kept in two parallel lists, and the list index links each
 * key definition to its data elements through the id d+index.
 */
package graphml.io.output;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import graphml.io.GraphMLConstants;
import graphml.io.GraphMLNamespaces;
import graphml.io.KeyScope;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a graph as GraphML: the <code>&lt;graphml&gt;</code> root with a
 * <code>&lt;key&gt;</code> per registered output handler, one <code>&lt;graph&gt;</code> with a
 * <code>&lt;node&gt;</code> per node and an <code>&lt;edge&gt;</code> per edge, each with a
 * <code>&lt;data&gt;</code> per handler of its scope. Nodes are written with id <code>n</code>+index,
 * edges with <code>e</code>+index, keys with <code>d</code>+registration order.
 */
public class GraphMLWriter {
	private final Graph graph;
	private final WriteContext context;
	private final List configurators = new ArrayList();
	/**
	 * handlers and scopes grow together in addOutputHandler, so index i of one always pairs with
	 * index i of the other.
	 */
	private final List handlers = new ArrayList();
	private final List scopes = new ArrayList();

	public GraphMLWriter(Graph graph, XmlWriter writer) {
		this.graph = graph;
		this.context = new WriteContext(this, writer);
	}

	public Graph getGraph() {
		return graph;
	}

	/**
	 * The configurator runs at the start of {@link #write}.
	 */
	public void addConfigurator(WriterConfigurator configurator) {
		configurators.add(configurator);
	}

	/**
	 * Registers a key whose data is written for every element of the scope.
	 */
	public void addOutputHandler(OutputHandler handler, KeyScope scope) {
		handlers.add(handler);
		scopes.add(scope);
	}

	public void write() {
		for (int i = 0; i < configurators.size(); i++)
			((WriterConfigurator) configurators.get(i)).configure(this);
		XmlWriter writer = context.getWriter();
		writer.writeStartDocument();
		writer.writeStartElement(GraphMLConstants.GRAPHML, GraphMLNamespaces.GRAPHML_XMLNS);
		for (int i = 0; i < handlers.size(); i++)
			((OutputHandler) handlers.get(i)).writeKey(context, "d" + i, (KeyScope) scopes.get(i));
		// Data of GRAPHML scope goes directly under the root, before the graph element.
		writeData(KeyScope.GRAPHML, graph);
		writer.writeStartElement(GraphMLConstants.GRAPH, GraphMLNamespaces.GRAPHML_XMLNS);
		writer.writeAttribute(GraphMLConstants.ID, "G");
		writer.writeAttribute(GraphMLConstants.EDGEDEFAULT, GraphMLConstants.DIRECTED);
		writeData(KeyScope.GRAPH, graph);
		for (NodeCursor c = graph.nodes(); c.ok(); c.next()) {
			Node node = c.node();
			writer.writeStartElement(GraphMLConstants.NODE, GraphMLNamespaces.GRAPHML_XMLNS);
			// Node index 3 gives id n3; edges build their source and target the same way, so they
			// point at the written node ids.
			writer.writeAttribute(GraphMLConstants.ID, "n" + node.index());
			writeData(KeyScope.NODE, node);
			writer.writeEndElement();
		}
		for (EdgeCursor c = graph.edges(); c.ok(); c.next()) {
			Edge edge = c.edge();
			writer.writeStartElement(GraphMLConstants.EDGE, GraphMLNamespaces.GRAPHML_XMLNS);
			writer.writeAttribute(GraphMLConstants.ID, "e" + edge.index());
			writer.writeAttribute(GraphMLConstants.SOURCE, "n" + edge.source().index());
			writer.writeAttribute(GraphMLConstants.TARGET, "n" + edge.target().index());
			writeData(KeyScope.EDGE, edge);
			writer.writeEndElement();
		}
		// writeEndDocument closes the graph and graphml elements that are still open.
		writer.writeEndDocument();
	}

	private void writeData(KeyScope scope, Object item) {
		for (int i = 0; i < handlers.size(); i++) {
			// && binds tighter than ||, so a handler of ALL scope writes for the graph, every node
			// and every edge but not at the root. For example, an ALL handler d0 appears under
			// graph, node and edge.
			if (scopes.get(i) == scope || scopes.get(i) == KeyScope.ALL && scope != KeyScope.GRAPHML)
				((OutputHandler) handlers.get(i)).writeData(context, "d" + i, item);
		}
	}
}
