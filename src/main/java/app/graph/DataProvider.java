/*
 * Reads values by key, either as objects or as typed primitives.
 */
package app.graph;

/**
 * Read side of a per-element value lookup.
 */
public interface DataProvider
{
  Object get(Object key);

  boolean getBool(Object key);

  double getDouble(Object key);

  int getInt(Object key);
}
