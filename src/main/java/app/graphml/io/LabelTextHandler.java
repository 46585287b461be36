/*
 * Joins the text and CDATA children of one element, skipping whitespace-only runs that sit next to
 * element siblings.
 */
package app.graphml.io;

import org.w3c.dom.Node;

/**
 * Collects the text of a label element: its text children that the filter lets through (all when
 * there is no filter), leaving out whitespace that only lays out child elements.
 */
class LabelTextHandler {
  private final NodeFilter filter;

  LabelTextHandler(NodeFilter filter) {
    this.filter = filter;
  }

  String getText(Node element) {
    StringBuffer text = new StringBuffer();
    for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
      short type = n.getNodeType();
      // The filter runs on every text or CDATA child before the layout check, so it also sees
      // whitespace that is then dropped.
      if ((type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
          && (filter == null || filter.filterNode(n)) && !isLayout(n)) {
        text.append(n.getNodeValue());
      }
    }
    return text.toString();
  }

  private static boolean isLayout(Node n) {
    // A newline-and-indent run that touches a nested element is dropped, while a single space that
    // is the element's only child has no element neighbour and is kept as the text.
    boolean nextToElement = n.getPreviousSibling() != null && n.getPreviousSibling().getNodeType() == Node.ELEMENT_NODE
        || n.getNextSibling() != null && n.getNextSibling().getNodeType() == Node.ELEMENT_NODE;
    return nextToElement && n.getNodeValue().trim().length() == 0;
  }
}
