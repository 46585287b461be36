package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.DataHolder;
import app.table.DataRecord;

import org.w3c.dom.Node;

/**
 * Implementation of {@link DataReader}
 * that delegates the reading of a node to the {@link DataReaderDelegate}
 * found in the read context.
 */
final class DelegatingElementReader implements DataReader {
  /**
   * The holder is cast to DataRecord before the lookup, so other holders throw. Returns true only
   * when a DataReaderDelegate is registered in the context.
   */
  public boolean read(DataHolder holder, Node node, ReadContext context) {
    final DataRecord record = (DataRecord) holder;

    final DataReaderDelegate delegate = (DataReaderDelegate) context.lookup(DataReaderDelegate.class);
    if (delegate != null) {
      delegate.read( record, node, context );
      return true;
    }

    return false;
  }
}
