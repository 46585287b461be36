/*
 * Stores values by key, with default overloads that route primitive values to the typed setters.
 */
package app.graph;

/**
 * Write side of a per-element value lookup.
 */
public interface DataAcceptor
{
  void set(Object key, Object value);

  void setBool(Object key, boolean value);

  void setDouble(Object key, double value);

  void setInt(Object key, int value);

  /**
   * Java picks these overloads over set(Object, Object) for primitive arguments. For example,
   * set(k, 2.5) goes to setDouble, while a boxed Integer goes to set(Object, Object).
   */
  default void set(Object key, boolean value)
  {
    setBool(key, value);
  }

  default void set(Object key, int value)
  {
    setInt(key, value);
  }

  default void set(Object key, double value)
  {
    setDouble(key, value);
  }
}
