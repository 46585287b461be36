/*
 * Turns a GraphML DOM into graph objects in a fixed order. Key definitions come first, so
 * listeners bind handlers before any data is read. Then come root-level data, and then the first
 * graph element's data, nodes and edges. All nodes are created before any edge, and each element's
 * data is read right after it is created. An exception stops the parse and leaves the objects
 * created so far in the graph.
 */
package graphml.io.input;

import app.base.Graph;
import app.formats.graphml.input.DomUtil;
import graphml.io.GraphMLConstants;
import graphml.io.KeyScope;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads a GraphML DOM into a graph. It reads every <code>&lt;key&gt;</code> into a
 * {@link KeyDefinition} and tells the key definition listeners, which bind input handlers to keys;
 * then it creates the nodes and edges of the first <code>&lt;graph&gt;</code> through the element
 * factory and hands each <code>&lt;data&gt;</code> to the handler bound to its key. An element
 * without data for a key of its scope that has a <code>&lt;default&gt;</code> gets the default.
 * Keys for hyperedges and endpoints, which this reader has no elements for, are skipped.
 */
public class GraphMLParser {
	private final List listeners = new ArrayList();

	public void addKeyDefinitionListener(KeyDefinitionListener listener) {
		listeners.add(listener);
	}

	/**
	 * Parses a stream into a namespace-aware DOM.
	 */
	public static Document readDocument(InputStream in) throws GraphMLParseException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Namespace awareness is needed because elements are matched by local name. Any
			// failure, I/O or XML, becomes a GraphMLParseException.
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new GraphMLParseException("Cannot read GraphML: " + e.getMessage(), e);
		}
	}

	/**
	 * The XML content of a <code>&lt;data&gt;</code> element: a copy of its first child element.
	 */
	public static Object parseNode(Node data) throws GraphMLParseException {
		Element content = DomUtil.firstChildElement(data);
		if (content == null)
			throw new GraphMLParseException("No XML content in " + DomUtil.localName(data));
		// A deep copy with no parent, so it outlives the source tree. Text and any later sibling
		// elements are dropped.
		return content.cloneNode(true);
	}

	public void parse(Document document, Graph graph, ElementFactory factory) throws GraphMLParseException {
		ParseContext context = new ParseContext(graph);
		Element root = document.getDocumentElement();
		// Only the local name is checked, so any namespace prefix or URI on the root is accepted.
		if (!GraphMLConstants.GRAPHML.equals(DomUtil.localName(root)))
			throw new GraphMLParseException("Not a GraphML document: " + DomUtil.localName(root));
		for (Iterator i = DomUtil.children(root, GraphMLConstants.KEY).iterator(); i.hasNext();) {
			Element key = (Element) i.next();
			String scope = key.getAttribute(GraphMLConstants.FOR);
			// Skipped keys are neither registered nor announced, so data referring to them finds
			// no definition and is ignored.
			if ("hyperedge".equals(scope) || "endpoint".equals(scope))
				continue;
			KeyDefinition definition = new KeyDefinition(key);
			context.addKeyDefinition(definition);
			for (int j = 0; j < listeners.size(); j++)
				((KeyDefinitionListener) listeners.get(j)).onKeyDefinition(definition);
		}
		readData(context, root, KeyScope.GRAPHML, graph);
		Element graphElement = DomUtil.findChild(root, GraphMLConstants.GRAPH, null);
		if (graphElement != null)
			parseGraph(context, graphElement, factory == null ? ElementFactory.DEFAULT : factory);
	}

	private void parseGraph(ParseContext context, Element graph, ElementFactory factory)
			throws GraphMLParseException {
		readData(context, graph, KeyScope.GRAPH, context.getGraph());
		Map nodes = new HashMap();
		for (Iterator i = DomUtil.children(graph, GraphMLConstants.NODE).iterator(); i.hasNext();) {
			Element e = (Element) i.next();
			Object node = factory.createNode(context, e);
			// With a duplicate id, the later node replaces the earlier one in the map, so edges
			// attach to the later node.
			nodes.put(e.getAttribute(GraphMLConstants.ID), node);
			readData(context, e, KeyScope.NODE, node);
		}
		// Edges come after all nodes, so an edge may name a node declared later in the file.
		for (Iterator i = DomUtil.children(graph, GraphMLConstants.EDGE).iterator(); i.hasNext();) {
			Element e = (Element) i.next();
			Object source = nodes.get(e.getAttribute(GraphMLConstants.SOURCE));
			Object target = nodes.get(e.getAttribute(GraphMLConstants.TARGET));
			if (source == null || target == null)
				throw new GraphMLParseException("Edge " + e.getAttribute(GraphMLConstants.SOURCE) + " -> "
						+ e.getAttribute(GraphMLConstants.TARGET) + " refers to an unknown node");
			Object edge = factory.createEdge(context, source, target, e);
			readData(context, e, KeyScope.EDGE, edge);
		}
	}

	private void readData(ParseContext context, Element owner, KeyScope scope, Object item)
			throws GraphMLParseException {
		// The context's current item is updated before any handler runs for this element.
		context.setCurrentItem(item);
		Set seen = new HashSet();
		for (Iterator i = DomUtil.children(owner, GraphMLConstants.DATA).iterator(); i.hasNext();) {
			Element data = (Element) i.next();
			KeyDefinition key = context.getKeyDefinition(data.getAttribute(GraphMLConstants.KEY));
			// An unknown key id adds null and is then skipped. Explicit data is handled whatever
			// the key's declared scope.
			seen.add(key);
			if (key != null && key.getInputHandler() != null)
				key.getInputHandler().handleData(context, item, data);
		}
		for (Iterator i = context.getKeyDefinitions().iterator(); i.hasNext();) {
			KeyDefinition key = (KeyDefinition) i.next();
			// Defaults come after explicit data and apply only to keys of this scope or ALL.
			// Example: for key d0, declared for node with default red, a node lacking d0 data gets
			// red, and a node with d0 data gets no default.
			if (!seen.contains(key) && key.getDefault() != null && key.getInputHandler() != null
					&& (key.getScope() == scope || key.getScope() == KeyScope.ALL))
				key.getInputHandler().handleData(context, item, key.getDefault());
		}
	}
}
