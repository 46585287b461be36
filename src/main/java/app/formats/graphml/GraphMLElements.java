/*
 * Holds GraphML name pairs in the order ElementMatcher reads them: index 0 is the namespace, index
 * 1 the local name.
 */
package app.formats.graphml;

import graphml.io.GraphMLConstants;
import graphml.io.GraphMLNamespaces;

/**
 * The GraphML elements matched while reading, each as {namespace, local name}.
 */
public final class GraphMLElements {
  public static final String[] GRAPH = { GraphMLNamespaces.GRAPHML_XMLNS, GraphMLConstants.GRAPH };

  private GraphMLElements() {
  }
}
