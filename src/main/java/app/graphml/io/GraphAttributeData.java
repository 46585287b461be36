/*
 * Collects the extra attributes of a graph element, keyed by qualified name, in an
 * insertion-ordered map that callers read through getAttributes.
 */
package app.graphml.io;

import java.util.LinkedHashMap;
import java.util.Map;

import org.w3c.dom.Node;
import org.w3c.dom.NamedNodeMap;

/**
 * The attributes of a GraphML graph element beyond <code>id</code>, <code>edgedefault</code> and
 * namespace declarations, by name.
 */
public class GraphAttributeData {
  private final Map attributes = new LinkedHashMap();

  /**
   * Stores the attributes; returns whether any was stored.
   */
  public boolean readAttributes(NamedNodeMap map) {
    // The map is never cleared, so repeated calls accumulate and the result reflects every call so
    // far; a prefixed attribute such as a:b is kept unless its prefix is xmlns.
    for (int i = 0; i < map.getLength(); i++) {
      Node a = map.item(i);
      String name = a.getNodeName();
      if (!"id".equals(name) && !"edgedefault".equals(name) && !"xmlns".equals(name)
          && !name.startsWith("xmlns:")) {
        attributes.put(name, a.getNodeValue());
      }
    }
    return !attributes.isEmpty();
  }

  public Map getAttributes() {
    return attributes;
  }
}
