/*
 * Fills a data record from a DOM node within a read context and returns nothing.
 */
package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.DataRecord;

import org.w3c.dom.Node;

/**
 * Reads a DOM node into a data record, registered in the read context under this class.
 */
public interface DataReaderDelegate {
  void read(DataRecord record, Node node, ReadContext context);
}
