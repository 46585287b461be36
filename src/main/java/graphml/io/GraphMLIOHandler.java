/*
 * Central registry of the engine. For writing, each registered configurator is added in
 * registration order to a fresh GraphMLWriter per write, and output handlers are registered as
 * configurators. For reading, the stream is parsed to a DOM, and for each key definition the
 * parser reports, the bindings are tried in registration order. Registration must happen before
 * write or read, since both use only what the lists hold at that moment.
 */
package graphml.io;

import app.base.DataAcceptor;
import app.base.DataProvider;
import app.base.Graph;
import graphml.io.input.CallbackInputHandler;
import graphml.io.input.DeserializationCallback;
import graphml.io.input.ElementFactory;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;
import graphml.io.input.ParseContext;
import graphml.io.output.GraphMLWriter;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriterConfigurator;
import graphml.io.output.XmlWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Owner of the GraphML engine. Writing: the output handlers registered here are added to each
 * {@link GraphMLWriter} by a {@link ScopedMapperHandler}, with their values from a fixed data
 * provider or from the provider the graph registers under a tag. Reading: each key definition is
 * bound to the input handler of the first binding whose filter accepts it, with that binding's
 * data acceptor.
 */
public class GraphMLIOHandler {
	/**
	 * Applied in insertion order to every writer created in write.
	 */
	private final List configurators = new ArrayList();
	/** Each binding is {NodeFilter, InputHandlerFactory, ProviderFactory}. */
	private final List bindings = new ArrayList();
	/**
	 * Passed on for each read; null lets the parser fall back to ElementFactory.DEFAULT.
	 */
	private ElementFactory elementFactory;

	public void addWriterConfigurator(WriterConfigurator configurator) {
		configurators.add(configurator);
	}

	/**
	 * Writes a key with the handler, whose values come from the provider, for elements of the scope.
	 */
	public void addOutputHandler(OutputHandler handler, KeyScope scope, DataProvider provider) {
		addOutputHandler(handler, scope, new FixedDataProviderFactory(this, provider));
	}

	/**
	 * Writes a key with the handler for elements of the scope, with the values the written graph
	 * registers under the tag; nothing is written when the graph has none.
	 */
	public void addOutputHandler(OutputHandler handler, KeyScope scope, Object registryTag) {
		addOutputHandler(handler, scope, new RegistryDataProviderFactory(this, registryTag));
	}

	private void addOutputHandler(final OutputHandler handler, KeyScope scope, DataProviderFactory providers) {
		// The accept-all predicate makes the handler apply to every writer, and the factory
		// returns the same handler instance each time.
		addWriterConfigurator(new ScopedMapperHandler(this, new AcceptAllGraphPredicate(this),
				new OutputHandlerFactory() {
					public OutputHandler createOutputHandler(GraphMLWriter writer) {
						return handler;
					}
				}, providers, scope));
	}

	/**
	 * Reads the data of keys the filter accepts with the handler, storing values in the acceptor.
	 */
	public void addInputHandler(NodeFilter filter, final InputHandler handler, DataAcceptor acceptor) {
		// The factory returns the handler passed in for every key the filter accepts, so one
		// handler instance may be bound to several keys.
		bindings.add(new Object[] { filter, new InputHandlerFactory() {
			public InputHandler resolveInputHandler(KeyDefinition key) {
				return handler;
			}
		}, new FixedAcceptorFactory(this, acceptor) });
	}

	/**
	 * Reads the data of keys named <code>name</code> with the handler.
	 */
	public void addInputHandler(final String name, InputHandler handler, DataAcceptor acceptor) {
		addInputHandler(new NodeFilter() {
			public boolean accept(KeyDefinition key) {
				// name must not be null, since equals is called on it for each key.
				return name.equals(key.getName());
			}
		}, handler, acceptor);
	}

	/**
	 * Decides what a node or edge element becomes when reading; null creates plain nodes and edges.
	 */
	public void setElementFactory(ElementFactory elementFactory) {
		this.elementFactory = elementFactory;
	}

	/**
	 * Binds the key to the input handler and acceptor of the first binding that accepts it.
	 */
	public void processKeyDefinition(KeyDefinition key) throws GraphMLParseException {
		for (int i = 0; i < bindings.size(); i++) {
			Object[] binding = (Object[]) bindings.get(i);
			// First match wins: once an earlier binding yields a handler, later bindings are never
			// consulted for that key.
			if (((NodeFilter) binding[0]).accept(key)) {
				InputHandler handler = ((InputHandlerFactory) binding[1]).resolveInputHandler(key);
				// A factory returning null moves on to the next binding. A key that no binding
				// takes keeps no handler, and the parser then ignores both its data and its
				// default.
				if (handler != null) {
					// The acceptor is set before the handler is bound to the key, so it is in
					// place before any data for that key arrives.
					handler.setDataAcceptor(((ProviderFactory) binding[2]).create(key));
					key.setInputHandler(handler);
					return;
				}
			}
		}
	}

	/**
	 * A new input handler for values of the type; STRING reads the text content and COMPLEX a copy
	 * of the XML content.
	 */
	public static InputHandler createInputHandler(ValueType type) {
		if (type == ValueType.BOOLEAN)
			return new BooleanSerializer();
		if (type == ValueType.INT)
			return new IntegerSerializer();
		if (type == ValueType.LONG)
			return new LongSerializer();
		if (type == ValueType.FLOAT)
			return new FloatSerializer();
		if (type == ValueType.DOUBLE)
			return new DoubleSerializer();
		if (type == ValueType.COMPLEX)
			return new NodeValueSerializer();
		// STRING and every other type, including null, read the data element's text content.
		return new CallbackInputHandler(new DeserializationCallback() {
			public Object deserialize(ParseContext context, Node data) {
				return data.getTextContent();
			}
		});
	}

	public void write(app.graph.Graph graph, Writer out) {
		write(graph, new app.formats.graphml.output.XmlWriter(out));
	}

	/**
	 * Writes through the given XML writer, which may be a subclass serializers expect.
	 */
	public void write(app.graph.Graph graph, XmlWriter out) {
		// A new GraphMLWriter per call receives all configurators before writing starts.
		GraphMLWriter writer = new GraphMLWriter(graph, out);
		for (int i = 0; i < configurators.size(); i++)
			writer.addConfigurator((WriterConfigurator) configurators.get(i));
		writer.write();
	}

	/**
	 * Writes the graph as UTF-8; the stream is flushed, not closed.
	 */
	public void write(app.graph.Graph graph, OutputStream out) {
		write(graph, new OutputStreamWriter(out, StandardCharsets.UTF_8));
	}

	public void read(Graph graph, InputStream in) throws GraphMLParseException {
		// The whole stream is parsed into a DOM before the graph changes; the stream is not closed
		// here.
		read(graph, GraphMLParser.readDocument(in));
	}

	public void read(Graph graph, Document document) throws GraphMLParseException {
		// A fresh parser per read, so key definition listeners never accumulate across reads.
		GraphMLParser parser = new GraphMLParser();
		parser.addKeyDefinitionListener(new ReadListenerAdapter(this));
		new DocumentWriter(this, document).write(graph, parser, elementFactory);
	}
}
