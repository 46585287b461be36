/*
 * Wraps a graph cursor as a java.util.Iterator so cursor elements can be walked with
 * collection-style loops.
 */
package app.util;

import app.graph.Cursor;

import java.util.Iterator;

/**
 * Adapts cursors to the collection types.
 */
public final class Cursors
{
  private Cursors()
  {
  }

  /**
   * Returns an iterator over the cursor's elements. The cursor is rewound first and moves with the
   * iterator.
   */
  public static Iterator toIterator(Cursor cursor)
  {
    return new CursorIterator(cursor);
  }
}
