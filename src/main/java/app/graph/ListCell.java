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

  public void setValue(Object value)
  {
    this.value = value;
  }

  public ListCell next()
  {
    return next;
  }

  public ListCell prev()
  {
    return prev;
  }
}
