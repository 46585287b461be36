package app.util;

/**
 * Converts values to Strings and back.
 */
public interface StringConverter
{
  /**
   * @param type the value's class, or the primitive class it stands for
   */
  String convertToString(Object value, Class type);

  /**
   * @return the value of the given type, or null if the String does not denote one
   */
  Object convertFromString(String s, Class type);
}
