/*
 * Names the lookup key under which the edge view being read is stored while its labels are read.
 */
package app.graphml.io;

/**
 * Keys of values registered in the read context while GraphML views are read.
 */
public final class ContextKeys {
  /** The edge view whose labels are being read. */
  public static final String EDGE_REALIZER = "app.graphml.io.ContextKeys.EDGE_REALIZER";

  private ContextKeys() {
  }
}
