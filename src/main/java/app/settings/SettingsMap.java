package app.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named options of a format, in sections: bool, int, bounded int, double and choice items, each
 * with its current value, its attributes (such as {@link IntegerKeys#MIN_VALUE}) and the
 * conditions under which it is enabled.
 */
public class SettingsMap
{
  private final String name;
  private final Map items = new LinkedHashMap();
  private String section;

  public SettingsMap(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * Items added after this call belong to the named section.
   */
  public void addSection(String section)
  {
    this.section = section;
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
    return add(key, choices[defaultIndex], (String[]) choices.clone());
  }

  private Item add(String key, Object value, String[] choices)
  {
    Item item = new Item(key, section, value, choices);
    items.put(key, item);
    return item;
  }

  public Item getItem(String key)
  {
    Item item = (Item) items.get(key);
    if (item == null)
    {
      throw new IllegalArgumentException("No setting " + key + " in " + name);
    }
    return item;
  }

  public boolean contains(String key)
  {
    return items.containsKey(key);
  }

  /**
   * The keys in the order they were added.
   */
  public List keys()
  {
    return new ArrayList(items.keySet());
  }

  public Object get(String key)
  {
    return getItem(key).value;
  }

  public boolean getBool(String key)
  {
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

  public boolean isEnabled(String key)
  {
    return getItem(key).isEnabled();
  }

  /**
   * One option of the map.
   */
  public static class Item
  {
    private final String key;
    private final String section;
    private final String[] choices;
    private final Map attributes = new HashMap();
    private final List conditions = new ArrayList();
    private Object value;

    Item(String key, String section, Object value, String[] choices)
    {
      this.key = key;
      this.section = section;
      this.value = value;
      this.choices = choices;
    }

    public String getKey()
    {
      return key;
    }

    public String getSection()
    {
      return section;
    }

    public Object getValue()
    {
      return value;
    }

    public void setAttribute(Object attribute, Object value)
    {
      attributes.put(attribute, value);
    }

    public Object getAttribute(Object attribute)
    {
      return attributes.get(attribute);
    }

    void setValue(Object newValue)
    {
      if (newValue == null || newValue.getClass() != value.getClass())
      {
        throw new IllegalArgumentException(key + " takes a " + value.getClass().getName());
      }
      if (choices != null && !Arrays.asList(choices).contains(newValue))
      {
        throw new IllegalArgumentException(newValue + " is not a choice of " + key);
      }
      Object min = attributes.get(newValue instanceof Double ? DoubleKeys.MIN_VALUE : IntegerKeys.MIN_VALUE);
      Object max = attributes.get(IntegerKeys.MAX_VALUE);
      if (min != null && ((Comparable) newValue).compareTo(min) < 0
          || max != null && ((Comparable) newValue).compareTo(max) > 0)
      {
        throw new IllegalArgumentException(newValue + " is out of the range of " + key);
      }
      value = newValue;
    }

    void addCondition(Item controlling, Object value)
    {
      conditions.add(new Object[] { controlling, value });
    }

    /**
     * True when every condition set by a {@link ConditionalSetter} holds.
     */
    public boolean isEnabled()
    {
      for (int i = 0; i < conditions.size(); i++)
      {
        Object[] condition = (Object[]) conditions.get(i);
        if (!condition[1].equals(((Item) condition[0]).value))
        {
          return false;
        }
      }
      return true;
    }
  }
}
