package app.formats.graphml.input;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Finds child elements in a DOM.
 */
public final class DomUtil {
  private DomUtil() {
  }

  /**
   * The first child element with the local name in the namespace, or null.
   */
  public static Element findChild(Node parent, String localName, String namespaceURI) {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())
          && namespaceURI.equals(n.getNamespaceURI())) {
        return (Element) n;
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
