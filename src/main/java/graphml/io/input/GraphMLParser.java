package graphml.io.input;

import app.base.Graph;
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
		for (Node n = data.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return n.cloneNode(true);
		}
		throw new GraphMLParseException("No XML content in " + name(data));
	}

	public void parse(Document document, Graph graph, ElementFactory factory) throws GraphMLParseException {
		ParseContext context = createContext(graph);
		Element root = document.getDocumentElement();
		if (!"graphml".equals(name(root)))
			throw new GraphMLParseException("Not a GraphML document: " + name(root));
		elementStarted(context, root);
		for (Iterator i = children(root, "key").iterator(); i.hasNext();) {
			Element key = (Element) i.next();
			KeyDefinition definition = new KeyDefinition(key);
			context.addKeyDefinition(definition);
			elementStarted(context, key);
			for (int j = 0; j < listeners.size(); j++)
				((KeyDefinitionListener) listeners.get(j)).onKeyDefinition(definition);
			elementEnded(context, key);
		}
		readData(context, root, KeyScope.GRAPHML, graph);
		Element graphElement = child(root, "graph");
		if (graphElement != null)
			parseGraph(context, graphElement, factory == null ? ElementFactory.DEFAULT : factory);
		elementEnded(context, root);
	}

	/**
	 * Creates the context of one parse.
	 */
	protected ParseContext createContext(Graph graph) {
		return new ParseContext(graph);
	}

	/**
	 * Called before the parser handles a graphml, key, graph, node, edge or data element.
	 */
	protected void elementStarted(ParseContext context, Element element) throws GraphMLParseException {
	}

	/**
	 * Called after the parser has handled an element.
	 */
	protected void elementEnded(ParseContext context, Element element) throws GraphMLParseException {
	}

	private void parseGraph(ParseContext context, Element graph, ElementFactory factory)
			throws GraphMLParseException {
		elementStarted(context, graph);
		readData(context, graph, KeyScope.GRAPH, context.getGraph());
		Map nodes = new HashMap();
		for (Iterator i = children(graph, "node").iterator(); i.hasNext();) {
			Element e = (Element) i.next();
			elementStarted(context, e);
			Object node = factory.createNode(context, e);
			nodes.put(e.getAttribute("id"), node);
			readData(context, e, KeyScope.NODE, node);
			elementEnded(context, e);
		}
		for (Iterator i = children(graph, "edge").iterator(); i.hasNext();) {
			Element e = (Element) i.next();
			Object source = nodes.get(e.getAttribute("source"));
			Object target = nodes.get(e.getAttribute("target"));
			if (source == null || target == null)
				throw new GraphMLParseException("Edge " + e.getAttribute("source") + " -> " + e.getAttribute("target")
						+ " refers to an unknown node");
			elementStarted(context, e);
			Object edge = factory.createEdge(context, source, target, e);
			readData(context, e, KeyScope.EDGE, edge);
			elementEnded(context, e);
		}
		elementEnded(context, graph);
	}

	private void readData(ParseContext context, Element owner, KeyScope scope, Object item)
			throws GraphMLParseException {
		context.setCurrentItem(item);
		Set seen = new HashSet();
		for (Iterator i = children(owner, "data").iterator(); i.hasNext();) {
			Element data = (Element) i.next();
			KeyDefinition key = context.getKeyDefinition(data.getAttribute("key"));
			seen.add(key);
			if (key != null && key.getInputHandler() != null) {
				elementStarted(context, data);
				key.getInputHandler().handleData(context, item, data);
				elementEnded(context, data);
			}
		}
		for (Iterator i = context.getKeyDefinitions().iterator(); i.hasNext();) {
			KeyDefinition key = (KeyDefinition) i.next();
			if (!seen.contains(key) && key.getDefault() != null && key.getInputHandler() != null
					&& (key.getScope() == scope || key.getScope() == KeyScope.ALL))
				key.getInputHandler().handleData(context, item, key.getDefault());
		}
	}

	static String name(Node node) {
		return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
	}

	static Element child(Element parent, String name) {
		List list = children(parent, name);
		return list.isEmpty() ? null : (Element) list.get(0);
	}

	static List children(Element parent, String name) {
		List list = new ArrayList();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE && name.equals(name(n)))
				list.add(n);
		}
		return list;
	}
}
