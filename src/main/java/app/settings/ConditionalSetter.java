package app.settings;

/**
 * Makes items of a {@link SettingsMap} enabled only while another item has a given value.
 */
public class ConditionalSetter
{
  private final SettingsMap map;

  public ConditionalSetter(SettingsMap map)
  {
    this.map = map;
  }

  /**
   * The dependent item is enabled only while the controlling item's value (for a choice, the
   * chosen string) equals the given value.
   */
  public void enableWhen(String controllingKey, Object value, String dependentKey)
  {
    map.getItem(dependentKey).addCondition(map.getItem(controllingKey), value);
  }
}
