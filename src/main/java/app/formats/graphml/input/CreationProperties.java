/*
 * Names the keys under which creation values are stored. As a HashMap it accepts any key, and a
 * later put under the same key replaces the earlier value.
 */
package app.formats.graphml.input;

import java.util.HashMap;

/**
 * Values a {@link GraphElementFactory} creates a node or edge with, registered in the
 * {@link ReadContext} under this class: the view read for it under {@link #REALIZER}, or bounds
 * under {@link #NODE_LAYOUT}.
 */
public class CreationProperties extends HashMap {
  public static final String REALIZER = "y.io.graphml.input.CreationPropertyKeys.REALIZER";
  public static final String NODE_LAYOUT = "y.io.graphml.input.CreationPropertyKeys.NODE_LAYOUT";
}
