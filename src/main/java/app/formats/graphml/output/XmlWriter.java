/*
 * Wraps a java.io.Writer as the engine's XML writer, with the type this package's contexts expect.
 */
package app.formats.graphml.output;

import java.io.Writer;

/**
 * The XML writer of the GraphML engine, as the serializers of graph views use it.
 */
public class XmlWriter extends graphml.io.output.XmlWriter {
  public XmlWriter(Writer out) {
    super(out);
  }
}
