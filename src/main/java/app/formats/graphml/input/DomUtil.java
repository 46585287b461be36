/*
 * Searches only the direct children of a DOM node, never deeper descendants. children collects the
 * matching element children in document order, and findChild filters that list by namespace.
 * firstChildElement skips any child that is not an element, such as whitespace text or comments.
 */
package app.formats.graphml.input;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds child elements in a DOM.
 */
public final class DomUtil {
  private DomUtil() {
  }

  /**
   * The local name of the node, or its name in a DOM built without namespaces.
   */
  public static String localName(Node node) {
    // getLocalName is null for nodes made by DOM Level 1 methods. The node name used instead keeps
    // any prefix, so a prefixed element does not match its bare local name.
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /**
   * The child elements with the local name, in any namespace.
   */
  public static List children(Node parent, String localName) {
    // Returns an empty list, never null, when no child matches.
    List list = new ArrayList();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(localName(n))) {
        list.add(n);
      }
    }
    return list;
  }

  /**
   * The first child element with the local name in the namespace (in any namespace for null), or
   * null.
   */
  public static Element findChild(Node parent, String localName, String namespaceURI) {
    List list = children(parent, localName);
    for (int i = 0; i < list.size(); i++) {
      Element e = (Element) list.get(i);
      // An element outside any namespace has a null namespace URI, so a non-null namespaceURI
      // never matches it.
      if (namespaceURI == null || namespaceURI.equals(e.getNamespaceURI())) {
        return e;
      }
    }
    return null;
  }

  /**
   * The first child element, or null.
   */
  public static Element firstChildElement(Node parent) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        return (Element) n;
      }
    }
    return null;
  }
}
