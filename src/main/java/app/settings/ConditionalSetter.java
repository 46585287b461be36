/*
 * Accepts a settings map and enable conditions for its items but keeps none of them, so calling it
 * changes no state.
 */
package app.settings;

/**
 * Declares when items of a {@link SettingsMap} are enabled.
 */
public class ConditionalSetter
{
  public ConditionalSetter(SettingsMap map)
  {
  }

  /**
   * Stores nothing: enabling an item only concerns a user interface, which this library has not.
   */
  public void enableWhen(String controllingKey, Object value, String dependentKey)
  {
  }
}
