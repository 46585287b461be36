package app.util;

import app.graph.DataMap;

import java.util.Map;

/**
 * Adapts java.util.Map instances to the per-element value interfaces.
 */
public final class MapWrappers
{
  private MapWrappers()
  {
  }

  /**
   * Returns a value map that reads and writes through the given map.
   */
  public static DataMap wrap(final Map map)
  {
    return new DataMap()
    {
      public Object get(Object key)
      {
        return map.get(key);
      }

      public boolean getBool(Object key)
      {
        Object v = map.get(key);
        return v != null && ((Boolean) v).booleanValue();
      }

      public double getDouble(Object key)
      {
        Object v = map.get(key);
        return v == null ? 0 : ((Number) v).doubleValue();
      }

      public int getInt(Object key)
      {
        Object v = map.get(key);
        return v == null ? 0 : ((Number) v).intValue();
      }

      public void set(Object key, Object value)
      {
        map.put(key, value);
      }

      public void setBool(Object key, boolean value)
      {
        map.put(key, Boolean.valueOf(value));
      }

      public void setDouble(Object key, double value)
      {
        map.put(key, Double.valueOf(value));
      }

      public void setInt(Object key, int value)
      {
        map.put(key, Integer.valueOf(value));
      }
    };
  }
}
