package app.util;

import app.graph.ValueMap;

/**
 * Base map that ignores all writes and returns default values on reads.
 */
public abstract class DefaultPropertyMap implements ValueMap
{
  /**
   * Every write is discarded, so reads return null, false or 0 whatever was set. Subclasses
   * override only the operations they need.
   */
  public void set(Object key, Object value)
  {

  }

  public Object get(Object key)
  {
    return null;
  }

  public void setBool(Object key, boolean value)
  {

  }

  public boolean getBool(Object key)
  {
    return false;
  }

  public void setDouble(Object key, double value)
  {

  }

  public double getDouble(Object key)
  {
    return 0;
  }

  public void setInt(Object key, int value)
  {

  }

  public int getInt(Object key)
  {
    return 0;
  }
}
