/*
 * Lets a reader decide, node by node, whether to continue or to skip.
 */
package app.graphml.io;

import org.w3c.dom.Node;

/**
 * Decides for each DOM node met while reading whether it is read on (true) or skipped (false).
 */
interface NodeFilter {
  boolean filterNode(Node node);
}
