/*
 * Keeps objects in cells linked both ways, with first, last and a size counter updated together on
 * every add and removal. Cells returned by add can be removed later in constant time, while remove
 * and get walk from the head. Cursors walk the same cells, so a cursor standing on a removed cell
 * still follows its old links.
 */
package app.graph;

/**
 * A doubly linked list of objects, walked by cells or by cursors.
 */
public class ObjectList
{
  private ListCell first;
  private ListCell last;
  private int size;

  public ObjectList()
  {
  }

  /**
   * Copies the elements the cursor walks, from where it stands on.
   */
  public ObjectList(Cursor cursor)
  {
    // The given cursor is consumed: it is left past its end.
    for (; cursor.ok(); cursor.next())
    {
      add(cursor.current());
    }
  }

  public boolean isEmpty()
  {
    return size == 0;
  }

  public int size()
  {
    return size;
  }

  public ListCell firstCell()
  {
    return first;
  }

  public ListCell lastCell()
  {
    return last;
  }

  public Object first()
  {
    return first == null ? null : first.value;
  }

  public Object last()
  {
    return last == null ? null : last.value;
  }

  public ListCell add(Object value)
  {
    ListCell cell = new ListCell(value);
    cell.prev = last;
    if (last == null)
    {
      first = cell;
    }
    else
    {
      last.next = cell;
    }
    last = cell;
    size++;
    return cell;
  }

  /**
   * The cell must belong to this list, since size drops unconditionally; the cell's own prev and
   * next are left as they were.
   */
  public Object removeCell(ListCell cell)
  {
    if (cell.prev == null)
    {
      first = cell.next;
    }
    else
    {
      cell.prev.next = cell.next;
    }
    if (cell.next == null)
    {
      last = cell.prev;
    }
    else
    {
      cell.next.prev = cell.prev;
    }
    size--;
    return cell.value;
  }

  public void addAll(java.util.Collection values)
  {
    for (Object v : values)
    {
      add(v);
    }
  }

  public boolean remove(Object value)
  {
    // Compares by identity and removes only the first match, so an equal but distinct object is
    // not found.
    for (ListCell c = first; c != null; c = c.next)
    {
      if (c.value == value)
      {
        removeCell(c);
        return true;
      }
    }
    return false;
  }

  public void clear()
  {
    // Only the ends and the count are reset; the old cells stay linked to each other.
    first = last = null;
    size = 0;
  }

  public void reverse()
  {
    // After the swap c.prev holds the old next, so following prev walks forward; for A, B, C the
    // links become C, B, A and then first and last trade places.
    for (ListCell c = first; c != null; c = c.prev)
    {
      ListCell n = c.next;
      c.next = c.prev;
      c.prev = n;
    }
    ListCell f = first;
    first = last;
    last = f;
  }

  public Object get(int index)
  {
    ListCell c = first;
    // Follows index links from the head, so the index must lie in 0 to size minus 1.
    for (int i = 0; i < index; i++)
    {
      c = c.next;
    }
    return c.value;
  }

  /**
   * Walks the cells of this list; a cell removed under the cursor still leads on.
   */
  class ListCursor implements Cursor
  {
    /**
     * Captures the head when the cursor is created; toFirst rereads it.
     */
    private ListCell cell = first;

    public boolean ok()
    {
      return cell != null;
    }

    public boolean isValid()
    {
      return ok();
    }

    public boolean hasMore()
    {
      return ok();
    }

    public boolean hasCurrent()
    {
      return ok();
    }

    public Object current()
    {
      return cell == null ? null : cell.value;
    }

    public void next()
    {
      if (cell != null)
      {
        cell = cell.next;
      }
    }

    public void advance()
    {
      next();
    }

    public void prev()
    {
      // Stepping back from the first cell leaves the cursor off the list, where next does nothing;
      // only toFirst or toLast bring it back.
      if (cell != null)
      {
        cell = cell.prev;
      }
    }

    public void toFirst()
    {
      cell = first;
    }

    public void reset()
    {
      toFirst();
    }

    public void toLast()
    {
      cell = last;
    }
  }
}
