/*
 * Position in a list that moves both ways, with several alias names for testing, reading, stepping
 * and rewinding.
 */
package app.graph;

/**
 * Walks the elements of a list. The spellings on each line name the same move.
 */
public interface Cursor
{
  boolean ok();

  boolean isValid();

  boolean hasMore();

  boolean hasCurrent();

  Object current();

  void next();

  void advance();

  void prev();

  void toFirst();

  void reset();

  void toLast();
}
