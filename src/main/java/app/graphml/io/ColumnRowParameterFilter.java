package app.graphml.io;

import org.w3c.dom.Node;

/** 
 * This filter suppresses <code>ColumnNodeLabelModelParameter</code> and
 * <code>RowNodeLabelModelParameter</code>.
 * The respective node and its name are stored in the buffer.
 */
class ColumnRowParameterFilter implements NodeFilter {
  ColumnRowParameterFilter(ParameterNodeBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Returning false suppresses the element. Both names share slot 1 of the buffer arrays, so a
   * later match overwrites an earlier one. All other nodes pass.
   */
  public boolean filterNode(Node node) {
    final String localName = node.getLocalName();
    if ("ColumnNodeLabelModelParameter".equals(localName) ||
            "RowNodeLabelModelParameter".equals(localName) ) {
      ParameterNodeBuffer.getParameterNames(this.buffer)[1] = localName;
      ParameterNodeBuffer.getParameterNodes(this.buffer)[1] = node;
      return false;
    }
    return true;
  }

  private final ParameterNodeBuffer buffer;
}
