package app.util;

import app.graph.ElementMap;
import app.graph.ValueMap;
import app.graph.ValueSink;
import app.graph.ValueSource;
import app.graph.ValueStore;

/**
 * A map that manages a default value using versioning for quick updates.
 * Setting a new default value needs a single increment operation; entries
 * stored under an older version are treated as holding the default value.
 */

public final class VersionedMap
    implements ElementMap, ValueMap
{
  /**
   * Starts at 0, and the constructor's setDefaultValue raises it to 1. Only entries stamped with
   * the current number hold live values. After 2^32 default changes the counter wraps around and
   * reuses numbers.
   */
  private int version;
  private final ValueSource backingMap;
  private final ValueSink storage;
  private Object defaultValue;

  /**
   * Uses the given map both to look up and to store the {@link VersionedEntry }s used here.
   *
   * @param backingMap       keeps track of the {@link VersionedEntry }s used here
   * @param defaultValue     the default value
   */
  public VersionedMap(ValueStore backingMap, Object defaultValue)
  {
    this(backingMap, backingMap, defaultValue);
  }

  public VersionedMap(ValueSource backingMap, ValueSink storage, Object defaultValue)
  {
    this.backingMap = backingMap;
    this.storage = storage;
    setDefaultValue(defaultValue);
  }

  /**
   * Sets another default value.
   * This will cause an increment on the version, so all values stored
   * before are regarded as the new default value.
   *
   * @param defaultValue
   */
  public void setDefaultValue(Object defaultValue)
  {
    this.defaultValue = defaultValue;
    version++;
  }

  /**
   * Retrieves the mapping for the given key from the internal table.
   * Keys are mapped to a {@link VersionedEntry} holding the value;
   * entries of an older version yield the default value.
   *
   * @param key to use for lookup
   * @return the Value mapped to the given key.
   */
  public Object get(Object key)
  {
    // Example: set(k, "x") at version 1, then setDefaultValue("d") raises the version to 2. get(k)
    // now returns "d" and clears the stale "x".
    VersionedEntry e = (VersionedEntry) backingMap.get(key);
    if (e == null)
    {
      return defaultValue;
    }
    else if (e.version != version)
    {
      // The outdated entry stays in the backing map and is reused by the next set.
      e.value = null;
      return defaultValue;
    }
    return e.value;
  }

  /**
   * Stores the mapping of an object to any other object in an internal {@link VersionedEntry}.
   *
   * @param key
   * @param value
   */
  public void set(Object key, Object value)
  {
    // Storing null makes get return null, not the default, until the version changes again.
    VersionedEntry e = (VersionedEntry) backingMap.get(key);
    if (e == null)
    {
      e = new VersionedEntry();
      e.value = value;
      e.version = version;
      // Only new keys are written to storage; existing entries are updated in place. backingMap
      // must therefore return what storage received, or every set creates a new entry.
      storage.set(key, e);
    }
    else
    {
      e.value = value;
      e.version = version;
    }
  }

  public boolean getBool(Object o)
  {
    // Only object values are supported. The typed setters box their values and go through set.
    throw new UnsupportedOperationException();
  }

  public double getDouble(Object o)
  {
    throw new UnsupportedOperationException();
  }

  public int getInt(Object o)
  {
    throw new UnsupportedOperationException();
  }

  public void setBool(Object key, boolean value)
  {
    set(key, value ? Boolean.TRUE : Boolean.FALSE);
  }

  public void setDouble(Object key, double value)
  {
    set(key, new Double(value));
  }

  public void setInt(Object key, int value)
  {
    set(key, new Integer(value));
  }
}
