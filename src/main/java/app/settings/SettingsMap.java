/*
 * Keeps named options whose current value's class fixes each item's kind. The add methods build an
 * Item, register it under its key and return it so callers can attach attributes. The typed
 * getters cast the stored value, and set passes a new value through Item.setValue, which checks
 * kind, choice membership and bounds before storing it.
 */
package app.settings;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named options of a format: bool, int, bounded int, double and choice items, each with its
 * current value and its attributes (such as {@link IntegerKeys#MIN_VALUE}).
 */
public class SettingsMap
{
  private final String name;
  /**
   * Linked, so items come back in the order they were added; adding an existing key again replaces
   * the earlier item.
   */
  private final Map items = new LinkedHashMap();

  public SettingsMap(String name)
  {
    this.name = name;
  }

  /**
   * Stores nothing: sections only group items in a user interface, which this library has not.
   */
  public void addSection(String section)
  {
  }

  public Item addBool(String key, boolean value)
  {
    return add(key, Boolean.valueOf(value), null);
  }

  public Item addInt(String key, int value)
  {
    return add(key, Integer.valueOf(value), null);
  }

  public Item addBoundedInt(String key, int value, int min, int max)
  {
    Item item = add(key, Integer.valueOf(value), null);
    item.setAttribute(IntegerKeys.MIN_VALUE, Integer.valueOf(min));
    item.setAttribute(IntegerKeys.MAX_VALUE, Integer.valueOf(max));
    return item;
  }

  public Item addDouble(String key, double value)
  {
    return add(key, Double.valueOf(value), null);
  }

  /**
   * A choice among the given strings; the default is an index into them.
   */
  public Item addChoice(String key, String[] choices, int defaultIndex)
  {
    // The default is read before anything is stored, so an index outside the array throws and adds
    // nothing; the array is cloned, so later edits to the caller's array leave the allowed choices
    // unchanged.
    return add(key, choices[defaultIndex], choices.clone());
  }

  private Item add(String key, Object value, String[] choices)
  {
    Item item = new Item(key, value, choices);
    items.put(key, item);
    return item;
  }

  public Item getItem(String key)
  {
    Item item = (Item) items.get(key);
    // Any key never added lands here, and the message names the map so the missing setting can be
    // traced.
    if (item == null)
    {
      throw new IllegalArgumentException("No setting " + key + " in " + name);
    }
    return item;
  }

  public Object get(String key)
  {
    return getItem(key).value;
  }

  public boolean getBool(String key)
  {
    // Casts the stored value, so asking for the wrong kind, such as getBool on an int item, throws
    // ClassCastException.
    return ((Boolean) get(key)).booleanValue();
  }

  public int getInt(String key)
  {
    return ((Integer) get(key)).intValue();
  }

  public double getDouble(String key)
  {
    return ((Double) get(key)).doubleValue();
  }

  /**
   * The chosen string of a choice, or the value of any other item as a string.
   */
  public String getString(String key)
  {
    return String.valueOf(get(key));
  }

  /**
   * Sets an item's value, which must be of the item's kind (a choice takes one of its strings)
   * and within its minimum and maximum.
   */
  public void set(String key, Object value)
  {
    getItem(key).setValue(value);
  }

  /**
   * One option of the map.
   */
  public static class Item
  {
    private final String key;
    private final String[] choices;
    private final Map attributes = new HashMap();
    private Object value;

    Item(String key, Object value, String[] choices)
    {
      this.key = key;
      this.value = value;
      this.choices = choices;
    }

    public void setAttribute(Object attribute, Object value)
    {
      attributes.put(attribute, value);
    }

    void setValue(Object newValue)
    {
      // The class must match exactly: an Integer given to a double item, or a Long given to an int
      // item, is refused.
      if (newValue == null || newValue.getClass() != value.getClass())
      {
        throw new IllegalArgumentException(key + " takes a " + value.getClass().getName());
      }
      if (choices != null && !Arrays.asList(choices).contains(newValue))
      {
        throw new IllegalArgumentException(newValue + " is not a choice of " + key);
      }
      // Bounds come from the attributes: the minimum key depends on whether the value is a Double,
      // and the maximum is read under IntegerKeys.MAX_VALUE. For an item added with
      // addBoundedInt(k, 5, 1, 10), setting Integer 10 passes, while 11 fails because its
      // compareTo(10) is positive.
      Object min = attributes.get(newValue instanceof Double ? DoubleKeys.MIN_VALUE : IntegerKeys.MIN_VALUE);
      Object max = attributes.get(IntegerKeys.MAX_VALUE);
      if (min != null && ((Comparable) newValue).compareTo(min) < 0
          || max != null && ((Comparable) newValue).compareTo(max) > 0)
      {
        throw new IllegalArgumentException(newValue + " is out of the range of " + key);
      }
      // Reached only after every check, so a refused value leaves the old one in place.
      value = newValue;
    }
  }
}
