package app.graphml.io.input;

import app.base.Counters;
import app.base.Graph;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import java.io.InputStream;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The engine's parser telling the listeners of its context of each element it reads: document,
 * key (with its desc and default), graph, node (with its ports), edge and data.
 */
public class DocumentReader extends GraphMLParser {
	private final ParseContext context;

	public DocumentReader(ParseContext context) {
		this.context = context;
	}

	/**
	 * Reads the stream into the graph of the context, which <code>counts</code> is.
	 */
	public void read(InputStream in, Counters counts, ParseOptions options) throws ParseException {
		try {
			parse(readDocument(in), (Graph) counts, options == null ? null : options.getElementFactory());
		} catch (ParseException e) {
			throw e;
		} catch (GraphMLParseException e) {
			throw new ParseException(e.getMessage(), e);
		}
	}

	protected graphml.io.input.ParseContext createContext(Graph graph) {
		return context;
	}

	protected void elementStarted(graphml.io.input.ParseContext c, Element element) throws GraphMLParseException {
		GraphListener l = (GraphListener) context.listeners();
		GraphEvent event = new GraphEvent(context, element);
		String name = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
		if ("graphml".equals(name)) {
			l.onDocumentStart(event);
		} else if ("key".equals(name)) {
			l.onKeyStart(event);
			for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				GraphEvent child = new GraphEvent(context, n instanceof Element ? (Element) n : null);
				if ("desc".equals(n.getLocalName())) {
					l.onDescStart(child);
					l.onDescEnd(child);
				} else if ("default".equals(n.getLocalName())) {
					l.onDefaultStart(child);
				}
			}
		} else if ("graph".equals(name)) {
			l.onGraphStart(event);
		} else if ("node".equals(name)) {
			l.onNodeStart(event);
			for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				if ("port".equals(n.getLocalName()))
					l.onPortStart(new GraphEvent(context, (Element) n));
			}
		} else if ("edge".equals(name)) {
			l.onEdgeStart(event);
		} else if ("data".equals(name)) {
			l.onDataStart(event);
		}
	}

	protected void elementEnded(graphml.io.input.ParseContext c, Element element) throws GraphMLParseException {
		GraphListener l = (GraphListener) context.listeners();
		GraphEvent event = new GraphEvent(context, element);
		String name = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
		if ("graphml".equals(name))
			l.onDocumentEnd(event);
		else if ("key".equals(name))
			l.onKeyEnd(event);
		else if ("graph".equals(name))
			l.onGraphEnd(event);
		else if ("node".equals(name))
			l.onNodeEnd(event);
		else if ("edge".equals(name))
			l.onEdgeEnd(event);
		else if ("data".equals(name))
			l.onDataEnd(event);
	}
}
