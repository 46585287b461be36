/*
 * Streams XML without building a tree. A start tag stays open until content, a child or its end
 * arrives, so attributes may be added until then and an empty element ends as />. A stack of open
 * elements gives the indentation depth, the closing tag names and the namespace bindings searched
 * to avoid repeating xmlns declarations. Text turns indentation off until the next end tag, which
 * keeps whitespace out of mixed content.
 */
package graphml.io.output;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The one XML writer of the GraphML engine. It writes elements, attributes and escaped text to a
 * character stream, declares each namespace where it is first needed, and puts every tag on a
 * line of its own unless it follows text. I/O failures are thrown as {@link GraphMLWriteException}.
 */
public class XmlWriter {
	private final Writer out;
	/** Open elements, innermost last: each is {qualified name, Map of prefix to uri declared on it}. */
	private final List open = new ArrayList();
	/**
	 * True while > is still unwritten; writeAttribute is allowed only then.
	 */
	private boolean startTagOpen;
	/**
	 * Set after text so the next tag is not indented; any end tag resets it.
	 */
	private boolean afterText;

	public XmlWriter(Writer out) {
		this.out = out;
	}

	/**
	 * Writes the XML declaration.
	 */
	public void writeStartDocument() {
		put("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
	}

	/**
	 * Starts an element in the given namespace, declared as the default namespace if it is not
	 * already.
	 */
	public void writeStartElement(String localName, String namespaceURI) {
		startElement(localName, "", namespaceURI);
	}

	/**
	 * Starts an element <code>prefix:localName</code>, binding the prefix to the namespace unless it
	 * is already bound to it.
	 */
	public void writePrefixedStartElement(String prefix, String localName, String namespaceURI) {
		// A null or empty prefix gives an unprefixed name bound to the default namespace.
		startElement(prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName,
				prefix == null ? "" : prefix, namespaceURI);
	}

	private void startElement(String qname, String prefix, String namespaceURI) {
		// The parent's start tag is closed first, so the newline falls inside its content.
		closeStartTag();
		newLine();
		put("<" + qname);
		Map declared = new HashMap();
		open.add(new Object[] { qname, declared });
		startTagOpen = true;
		// A graph element in the namespace its graphml parent already declared as default writes
		// no second xmlns.
		if (namespaceURI != null && !namespaceURI.equals(lookupNamespace(prefix))) {
			declared.put(prefix, namespaceURI);
			// startTagOpen was set just above, and writeAttribute requires it.
			writeAttribute(prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix, namespaceURI);
		}
	}

	/**
	 * The namespace the prefix ("" for the default namespace) is bound to in the open elements, or
	 * null.
	 */
	private String lookupNamespace(String prefix) {
		// Searches innermost first, so a nearer declaration of the prefix wins.
		for (int i = open.size() - 1; i >= 0; i--) {
			Map declared = (Map) ((Object[]) open.get(i))[1];
			if (declared.containsKey(prefix))
				return (String) declared.get(prefix);
		}
		return null;
	}

	public void writeAttribute(String name, String value) {
		if (!startTagOpen)
			throw new IllegalStateException("No start tag open for attribute " + name);
		put(" " + name + "=\"" + escape(value, true) + "\"");
	}

	public void writeAttribute(String name, boolean value) {
		writeAttribute(name, String.valueOf(value));
	}

	public void writeAttribute(String name, int value) {
		writeAttribute(name, String.valueOf(value));
	}

	public void writeAttribute(String name, long value) {
		writeAttribute(name, String.valueOf(value));
	}

	public void writeAttribute(String name, double value) {
		writeAttribute(name, String.valueOf(value));
	}

	/**
	 * Writes the text, escaped, as content of the open element.
	 */
	public void writeText(String text) {
		closeStartTag();
		put(escape(text, false));
		afterText = true;
	}

	/**
	 * Same as {@link #writeText}.
	 */
	public void writeString(String text) {
		writeText(text);
	}

	/**
	 * Same as {@link #writeText}.
	 */
	public void write(String text) {
		writeText(text);
	}

	/**
	 * Ends the innermost open element, as an empty-element tag if nothing was written into it.
	 */
	public void writeEndElement() {
		Object[] element = (Object[]) open.remove(open.size() - 1);
		if (startTagOpen) {
			// A node with no data ends as <node id="n0"/>.
			put("/>");
			startTagOpen = false;
		} else {
			// The depth after removal equals the depth used for the start tag, so the two tags
			// line up.
			newLine();
			put("</" + element[0] + ">");
		}
		afterText = false;
	}

	/**
	 * Ends the open elements and flushes the stream.
	 */
	public void writeEndDocument() {
		while (!open.isEmpty())
			writeEndElement();
		// Adds only a trailing newline; the stream is flushed, not closed.
		put("\n");
		try {
			out.flush();
		} catch (IOException e) {
			throw new GraphMLWriteException("Cannot write GraphML", e);
		}
	}

	private void closeStartTag() {
		if (startTagOpen) {
			put(">");
			startTagOpen = false;
		}
	}

	private void newLine() {
		if (!afterText) {
			StringBuffer sb = new StringBuffer("\n");
			for (int i = 0; i < open.size(); i++)
				sb.append("  ");
			put(sb.toString());
		}
	}

	private void put(String s) {
		try {
			out.write(s);
		} catch (IOException e) {
			throw new GraphMLWriteException("Cannot write GraphML", e);
		}
	}

	private static String escape(String s, boolean attribute) {
		// In attributes, quotes, newlines and tabs are escaped as well, so attribute value
		// normalisation neither ends the value nor turns them into spaces; carriage returns are
		// escaped in both modes. For example, a "b" in an attribute becomes a &quot;b&quot;.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append(attribute ? "&quot;" : "\""); break;
			case '\n': sb.append(attribute ? "&#10;" : "\n"); break;
			case '\r': sb.append("&#13;"); break;
			case '\t': sb.append(attribute ? "&#9;" : "\t"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
