/*
 * Reads table geometry from the DOM: insets from four integer attributes, and a column tree in
 * which each Column element becomes a column whose element children go through an
 * InsetsColumnsHandler.
 */
package app.graphml.io;

import app.formats.graphml.input.DomUtil;
import app.formats.graphml.input.ReadContext;
import app.table.grid.Column;

import java.awt.Insets;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the columns of a table node: each <code>Column</code> element with its width, insets and
 * nested columns.
 */
class TableRealizerReader {
  /**
   * The <code>top</code>, <code>left</code>, <code>bottom</code> and <code>right</code> attributes
   * (0 when absent).
   */
  static Insets parseInsets(Node node) {
    Element e = (Element) node;
    return new Insets(intAttribute(e, "top"), intAttribute(e, "left"), intAttribute(e, "bottom"),
        intAttribute(e, "right"));
  }

  /**
   * Adds a column to the parent for each <code>Column</code> child of the node.
   */
  static void readColumns(TableRealizerReader reader, Column parent, Node node, ReadContext context) {
    for (Iterator i = DomUtil.children(node, "Column").iterator(); i.hasNext(); ) {
      Element n = (Element) i.next();
      Column column = new Column();
      String width = n.getAttribute("width");
      // Without a width the column keeps the width it was created with.
      if (width.length() > 0) {
        column.setWidth(Double.parseDouble(width));
      }
      // The column is attached to its parent before its children are handled, and the handler is
      // given the column, the reader and the context.
      parent.addColumn(column);
      NodeFilter filter = new InsetsColumnsHandler(reader, column, context);
      for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
        if (c.getNodeType() == Node.ELEMENT_NODE) {
          // The filter's answer is ignored: it is called for its effect, and only element children
          // reach it.
          filter.filterNode(c);
        }
      }
    }
  }

  private static int intAttribute(Element e, String name) {
    // An absent attribute reads as empty text and gives 0; a non-integer such as 2.5 throws
    // NumberFormatException.
    String value = e.getAttribute(name);
    return value.length() == 0 ? 0 : Integer.parseInt(value);
  }
}
