/*
 * Callback interface whose methods receive the key, the properties and a converter whenever a
 * registered key is added or removed.
 */
package app.util;

/**
 * Told when a key of {@link GlobalProperties} it is registered for is added or removed.
 */
public interface PropertyHandler
{
  void added(Object key, GlobalProperties properties, StringConverter converter);

  void removed(Object key, GlobalProperties properties, StringConverter converter);
}
