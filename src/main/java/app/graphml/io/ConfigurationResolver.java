/*
 * Applies, through the read context, the configuration that a DOM element names to a data node
 * read from GraphML.
 */
package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.DataNode;

import org.w3c.dom.Node;

/**
 * Gives a data node read from GraphML the configuration its element names.
 */
interface ConfigurationResolver {
  void resolveConfiguration(Node node, DataNode dataNode, ReadContext context);
}
