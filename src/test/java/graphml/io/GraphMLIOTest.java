/*
 * Exercises a GraphML writer and reader through a two-node, one-edge sample graph. written() fills
 * the fixtures, registers typed output handlers bound either to data provider tags on the graph or
 * to standalone maps, and returns the serialized XML. Tests then parse that XML into a DOM with
 * GraphMLParser.readDocument and either inspect key and data elements directly or read it into a
 * fresh Graph through input handlers matched by attr.name. Further tests cover scope and type
 * lookup, TypedValueMap checks, Base64Codec, parse failures, and a mapping handler whose provider
 * factory yields null.
 */
package graphml.io;

import static org.junit.Assert.*;

import app.graph.DataMap;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graphml.io.input.HandlerContext;
import app.util.MapWrappers;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.GraphMLParser;
import graphml.io.input.KeyDefinition;
import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GraphMLIOTest {
	/**
	 * Reassigned by every call to written(), so each test starts from a fresh graph.
	 */
	private Graph graph;
	private Node a, b;
	private Edge e;

	/** Two nodes a, b and an edge a->b with a value per key; b has no name. */
	private String written() {
		graph = new Graph();
		a = graph.createNode();
		b = graph.createNode();
		e = graph.createEdge(a, b);
		DataMap flags = map(a, Boolean.TRUE, b, Boolean.FALSE);
		DataMap weights = map(a, 1.5, b, 12345678.0);
		// b maps to null, so the name key gets no data element for b; a's value mixes XML special
		// characters and a carriage return that must survive escaping unchanged.
		DataMap names = map(a, "a<&>\"\r", b, null);
		graph.addDataProvider("flag", flags);
		graph.addDataProvider("weight", weights);
		graph.addDataProvider("name", names);
		GraphMLIOHandler handler = new GraphMLIOHandler();
		handler.addOutputHandler(new BooleanAttribute("flag", KeyScope.NODE), KeyScope.NODE, "flag");
		handler.addOutputHandler(new DoubleAttribute("weight", KeyScope.NODE), KeyScope.NODE, "weight");
		// Bound to a map rather than a provider tag; the float narrowing turns 1.23456789 into
		// 1.2345679 on output.
		handler.addOutputHandler(new FloatAttribute("ratio", KeyScope.EDGE), KeyScope.EDGE, map(e, 1.23456789));
		handler.addOutputHandler(new StringAttribute("name", KeyScope.NODE), KeyScope.NODE, "name");
		StringAttribute color = new StringAttribute("color", KeyScope.EDGE);
		// The preset value is written as the key's default content, giving "d4 edge color string
		// black".
		color.setValue("black");
		handler.addOutputHandler(color, KeyScope.EDGE, map(e, "red"));
		handler.addOutputHandler(new IntAttribute("rank", KeyScope.NODE), KeyScope.NODE, map(a, 7, b, -3));
		handler.addOutputHandler(new LongAttribute("size", KeyScope.EDGE), KeyScope.EDGE, map(e, 42));
		// Per the expected key list, a tag with no registered provider produces no key, so ids
		// stay d0 to d6.
		handler.addOutputHandler(new IntAttribute("missing", KeyScope.NODE), KeyScope.NODE, "no such tag");
		StringWriter out = new StringWriter();
		handler.write(graph, out);
		return out.toString();
	}

	/**
	 * Takes alternating key and value arguments; an odd count throws
	 * ArrayIndexOutOfBoundsException on entries[i + 1].
	 */
	private static DataMap map(Object... entries) {
		DataMap map = MapWrappers.wrap(new HashMap());
		for (int i = 0; i < entries.length; i += 2)
			map.set(entries[i], entries[i + 1]);
		return map;
	}

	private static Document dom(String xml) throws Exception {
		return GraphMLParser.readDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * Collects matching descendants in document order under any namespace. Key elements become "id
	 * for attr.name attr.type text", with the text trimmed. Other elements become "key=text", with
	 * the text untrimmed so escaped characters can be compared exactly.
	 */
	private static List texts(Element parent, String name) {
		List list = new ArrayList();
		NodeList nodes = parent.getElementsByTagNameNS("*", name);
		for (int i = 0; i < nodes.getLength(); i++) {
			Element el = (Element) nodes.item(i);
			list.add(name.equals("key") ? el.getAttribute("id") + " " + el.getAttribute("for") + " "
					+ el.getAttribute("attr.name") + " " + el.getAttribute("attr.type") + " " + el.getTextContent().trim()
					: el.getAttribute("key") + "=" + el.getTextContent());
		}
		return list;
	}

	@Test
	public void keyScopeAndValueTypeByName() {
		assertSame(KeyScope.EDGE, KeyScope.forName("EDGE"));
		assertSame(ValueType.COMPLEX, ValueType.forName("COMPLEX"));
		// values() is compared by size, so it returns a collection with six scopes.
		assertEquals(6, KeyScope.values().size());
		assertTrue(KeyScope.NODE.compareTo(KeyScope.ALL) < 0 && KeyScope.GRAPHML.compareTo(KeyScope.NODE) < 0);
		assertTrue(ValueType.COMPLEX.compareTo(ValueType.INT) < 0 && ValueType.BOOLEAN.compareTo(ValueType.STRING) > 0);
		// Lookup is by exact constant name: null fails with NullPointerException and lowercase
		// "node" with IllegalArgumentException.
		try {
			KeyScope.forName(null);
			fail();
		} catch (NullPointerException ex) {
		}
		try {
			KeyScope.forName("node");
			fail();
		} catch (IllegalArgumentException ex) {
		}
	}

	@Test
	public void typedValueMapChecksTypes() {
		TypedValueMap map = new TypedValueMap();
		map.put(Number.class, Integer.valueOf(3));
		// A null value is stored as a present mapping, not treated as absent.
		map.put(String.class, null);
		assertEquals(3, map.get(Number.class));
		assertTrue(map.containsKey(String.class));
		try {
			// A value that is not an instance of its class key is rejected, and the earlier value
			// stays in place.
			map.put(Number.class, "three");
			fail();
		} catch (IllegalArgumentException ex) {
			assertEquals(3, map.get(Number.class));
		}
		map.remove(Number.class);
		assertFalse(map.containsKey(Number.class));
		try {
			new TypedValueMap(null);
			fail();
		} catch (IllegalArgumentException ex) {
		}
	}

	@Test
	public void base64RoundTrip() {
		// Three bytes encode to four characters with no padding. Two bytes pad with one '='.
		assertEquals("TWFu", Base64Codec.encode("Man".getBytes(StandardCharsets.US_ASCII)));
		assertEquals("TWE=", Base64Codec.encode("Ma".getBytes(StandardCharsets.US_ASCII)));
		byte[] all = new byte[256];
		for (int i = 0; i < all.length; i++)
			all[i] = (byte) i;
		// Every byte value from 0 to 255 must survive the round trip.
		assertArrayEquals(all, Base64Codec.decode(Base64Codec.encode(all)));
		assertArrayEquals(new byte[0], Base64Codec.decode(""));
	}

	@Test
	public void keysAndDataOfTheGraphsValues() throws Exception {
		Element root = dom(written()).getDocumentElement();
		assertEquals("http://graphml.graphdrawing.org/xmlns", root.getNamespaceURI());
		assertEquals(Arrays.asList("d0 node flag boolean ", "d1 node weight double ", "d2 edge ratio float ",
				"d3 node name string ", "d4 edge color string black", "d5 node rank int ",
				"d6 edge size long "), texts(root, "key"));
		// Data appear in order: all of a's values in key order, then b's, then the edge's. The
		// double 12345678.0 prints as 1.2345678E7, and b has no d3.
		assertEquals(Arrays.asList("d0=true", "d1=1.5", "d3=a<&>\"\r", "d5=7", "d0=false", "d1=1.2345678E7", "d5=-3",
				"d2=1.2345679", "d4=red", "d6=42"), texts(root, "data"));
		Element edge = (Element) root.getElementsByTagNameNS("*", "edge").item(0);
		// Nodes are given ids n0 and n1 in creation order.
		assertEquals("n0 n1", edge.getAttribute("source") + " " + edge.getAttribute("target"));
	}

	@Test
	public void serializersStoreEachValueOnItsElement() throws Exception {
		String xml = written();
		// Each handler is registered under an attr.name rather than a key id, so matching works
		// whatever ids the writer chose.
		DataMap flags = map(), weights = map(), ratios = map(), ranks = map(), sizes = map(), names = map();
		GraphMLIOHandler handler = new GraphMLIOHandler();
		handler.addInputHandler("flag", new BooleanSerializer(), flags);
		handler.addInputHandler("weight", new DoubleSerializer(), weights);
		handler.addInputHandler("ratio", new FloatSerializer(), ratios);
		handler.addInputHandler("rank", new IntegerSerializer(), ranks);
		handler.addInputHandler("size", new LongSerializer(), sizes);
		handler.addInputHandler("name", GraphMLIOHandler.createInputHandler(ValueType.STRING), names);
		Graph back = new Graph();
		handler.read(back, dom(xml));
		// The read-back nodes are reached through the single edge's ends, so node iteration order
		// is never relied on.
		Edge e2 = back.edges().edge();
		Node a2 = e2.source(), b2 = e2.target();
		assertEquals(2, back.nodeCount());
		assertEquals(Arrays.asList(true, false, 1.5, 1.2345678E7, 7, -3, "a<&>\"\r", null),
				Arrays.asList(flags.get(a2), flags.get(b2), weights.get(a2), weights.get(b2), ranks.get(a2),
						ranks.get(b2), names.get(a2), names.get(b2)));
		// The float is widened back to double, so a 1e-6 delta absorbs the lost digits.
		assertEquals(1.2345679, ratios.getDouble(e2), 1e-6);
		assertEquals(Long.valueOf(42), sizes.get(e2));

		// Key x has no attr.type. Key l is long, with a default beyond int range. Key h shares the
		// name big but has hyperedge scope, and key p has endpoint scope and no name.
		String complex = "<graphml xmlns='http://graphml.graphdrawing.org/xmlns'>"
				+ "<key id='x' for='node' attr.name='shape'/><key id='l' for='node' attr.name='big' attr.type='long'>"
				+ "<default>5000000000</default></key><key id='h' for='hyperedge' attr.name='big'/>"
				+ "<key id='p' for='endpoint'/>"
				+ "<graph><node id='a'><data key='x'> <s:rect xmlns:s='u' w='3'/></data></node>"
				+ "<node id='b'><data key='h'>7</data></node></graph></graphml>";
		DataMap shapes = map(), bigs = map();
		handler = new GraphMLIOHandler();
		handler.addInputHandler("shape", new NodeValueSerializer(), shapes);
		handler.addInputHandler("big", GraphMLIOHandler.createInputHandler(ValueType.LONG), bigs);
		back = new Graph();
		handler.read(back, dom(complex));
		// The first element child of data is stored with its namespace, and the leading whitespace
		// text is skipped.
		Element shape = (Element) shapes.get(back.firstNode());
		assertEquals("rect 3 u", shape.getLocalName() + " " + shape.getAttribute("w") + " " + shape.getNamespaceURI());
		// Both nodes hold the long default, so b's value 7 under the hyperedge key is not applied
		// to the node map.
		for (NodeCursor c = back.nodes(); c.ok(); c.next())
			assertEquals(Long.valueOf(5000000000L), bigs.get(c.node()));
	}

	@Test
	public void invalidContentRaisesGraphMLParseException() throws Exception {
		GraphMLIOHandler handler = new GraphMLIOHandler();
		handler.addInputHandler("k", new BooleanSerializer(), map());
		try {
			handler.read(new Graph(), dom("<graphml><key id='k' for='node' attr.name='k' attr.type='boolean'/>"
					+ "<graph><node id='a'><data key='k'><b/></data></node></graph></graphml>"));
			fail();
		} catch (GraphMLParseException ex) {
			// A boolean key with element content fails, and the message names the type as "bool".
			assertEquals("Invalid child content for value type bool", ex.getMessage());
		}
		handler = new GraphMLIOHandler();
		handler.addInputHandler("k", new NodeValueSerializer(), map());
		// Each input must fail: a root other than graphml, text for an element-valued key, an edge
		// to the undeclared node z, and the unknown scope "nodes".
		for (String xml : new String[] { "<graph/>",
				"<graphml><key id='k' for='node' attr.name='k'/><graph><node id='a'><data key='k'>t</data></node></graph></graphml>",
				"<graphml><graph><node id='a'/><edge source='a' target='z'/></graph></graphml>",
				"<graphml><key id='k' for='nodes'/></graphml>" }) {
			try {
				handler.read(new Graph(), dom(xml));
				fail(xml);
			} catch (GraphMLParseException ex) {
			}
		}
	}

	@Test
	public void matchWithoutProviderLeavesKeyUnbound() throws Exception {
		// The predicate always matches and an input handler is created, but the provider factory
		// returns null, so the key is left without an input handler.
		KeyDefinition key = new KeyDefinition(dom("<key id='k' for='node'/>").getDocumentElement());
		new PredicateMappingHandler(null, false, context -> true, new InputHandlerFactory() {
			public app.graphml.io.input.InputHandler create(HandlerContext context) {
				return new app.graphml.io.input.InputHandler();
			}
		}, new ProviderFactory() {
			public app.base.DataProvider create(HandlerContext context) {
				return null;
			}
		}, false, new MapperFuture()).handle(new HandlerContext(key));
		assertNull(key.getInputHandler());
	}
}
