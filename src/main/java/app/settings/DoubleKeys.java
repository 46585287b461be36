package app.settings;

/**
 * Attribute keys of double items in a {@link SettingsMap}.
 */
public interface DoubleKeys
{
  /** The smallest value the item takes, a Double. */
  String MIN_VALUE = "DoubleKeys.MIN_VALUE";
}
