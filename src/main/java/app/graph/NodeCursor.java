/*
 * Narrows the general cursor to nodes; current() and node() both give the node under the cursor.
 */
package app.graph;

/**
 * A cursor over nodes.
 */
public interface NodeCursor extends Cursor
{
  Node current();

  Node node();
}
