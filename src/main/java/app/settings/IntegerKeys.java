package app.settings;

/**
 * Attribute keys of int items in a {@link SettingsMap}.
 */
public interface IntegerKeys
{
  /** The smallest value the item takes, an Integer. */
  String MIN_VALUE = "IntegerKeys.MIN_VALUE";
  /** The largest value the item takes, an Integer. */
  String MAX_VALUE = "IntegerKeys.MAX_VALUE";
}
