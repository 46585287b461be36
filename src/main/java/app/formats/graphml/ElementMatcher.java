/*
 * Compares a DOM element's namespace and local name with a two-entry name pair.
 */
package app.formats.graphml;

import org.w3c.dom.Element;

/**
 * Tests DOM elements against the element names of {@link GraphMLElements}.
 */
public final class ElementMatcher {
  private ElementMatcher() {
  }

  /**
   * Whether the element has the local name and the namespace of the {namespace, local name} pair.
   */
  public static boolean matches(Element element, String[] name) {
    // A null element gives false. So does an element made by DOM Level 1 methods, because its
    // local name is null.
    return element != null && name[1].equals(element.getLocalName())
        && name[0].equals(element.getNamespaceURI());
  }
}
