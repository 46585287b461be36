/*
 * Wraps a Cursor as an Iterator that returns the current element, then advances; it moves the
 * given cursor itself, not a copy.
 */
package app.util;

import app.graph.Cursor;

import java.util.Iterator;
import java.util.NoSuchElementException;

final class CursorIterator implements Iterator
{
  private final Cursor cursor;

  public CursorIterator(Cursor cursor)
  {
    this.cursor = cursor;
    // Rewinds first, so iteration covers every element however far the cursor had already moved.
    this.cursor.toFirst();
  }

  public boolean hasNext()
  {
    return cursor.ok();
  }

  public Object next()
  {
    if (cursor.ok())
    {
      Object val = cursor.current();
      cursor.advance();
      return val;
    }
    else
    {
      throw new NoSuchElementException();
    }
  }

  public void remove()
  {
    throw new UnsupportedOperationException("Removal not supported in Cursors!");
  }
}
