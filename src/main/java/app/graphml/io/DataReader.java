/*
 * Reads a DOM node into a data holder and reports whether it consumed that node.
 */
package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.DataHolder;

import org.w3c.dom.Node;

/**
 * Reads a DOM node into a data holder; returns whether it did.
 */
interface DataReader {
  boolean read(DataHolder holder, Node node, ReadContext context);
}
