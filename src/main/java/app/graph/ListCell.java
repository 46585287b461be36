/*
 * Cell of a doubly linked list. Its links are package-private, so only code in app.graph can
 * relink it, and next() allows only forward walking.
 */
package app.graph;

/**
 * One cell of an {@link ObjectList}.
 */
public class ListCell
{
  Object value;
  ListCell prev;
  ListCell next;

  ListCell(Object value)
  {
    this.value = value;
  }

  public Object getValue()
  {
    return value;
  }

  public ListCell next()
  {
    return next;
  }
}
