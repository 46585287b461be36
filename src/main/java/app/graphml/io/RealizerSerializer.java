/*
 * Describes a pluggable writer for edge views: canHandle selects it, the three name methods
 * identify the element it writes, and writeAttributes and writeContent fill that element.
 */
package app.graphml.io;

import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.WriteContext;
import app.formats.graphml.output.XmlWriter;
import app.table.EdgeRealizerContext;

/**
 * Writes the edge views it can handle as one element: its name and namespace, its attributes and
 * its content.
 */
public interface RealizerSerializer {
  /**
   * Returning true claims the view; ViewSerializer always does.
   */
  boolean canHandle(EdgeRealizerContext realizer, WriteContext context);

  String getNamespacePrefix();

  String getElementName();

  String getNamespaceURI();

  void writeAttributes(EdgeRealizerContext realizer, XmlWriter writer, WriteContext context)
      throws GraphMLWriteException;

  void writeContent(EdgeRealizerContext realizer, XmlWriter writer, WriteContext context)
      throws GraphMLWriteException;
}
