/*
 * Converts Strings, booleans and the five supported number kinds to and from Strings by plain
 * comparison of the requested class. Any other type, and any parse failure, yields null instead of
 * an exception, which subclasses such as DataCodec use to detect when their own decoding must take
 * over.
 */
package app.util;

/**
 * Converts Strings, booleans and numbers (byte, int, long, float, double) to Strings and back.
 * Primitive classes stand for their boxes. It needs no other part of the library, so it can be
 * created while {@link GlobalProperties} initialises.
 */
public class DefaultConverter implements StringConverter
{
  protected DefaultConverter()
  {
  }

  public static DefaultConverter create()
  {
    return new DefaultConverter();
  }

  /**
   * Values of other types are written with their toString.
   */
  public String convertToString(Object value, Class type)
  {
    // The type is not consulted; null stays null.
    return value == null ? null : value.toString();
  }

  /**
   * Returns null for a null String, an unknown type or a malformed number.
   */
  public Object convertFromString(String s, Class type)
  {
    if (s == null)
    {
      return null;
    }
    try
    {
      // String and Object get the text exactly as given; every other type is trimmed before
      // parsing, so " 42 " as int gives 42.
      if (type == String.class || type == Object.class)
      {
        return s;
      }
      if (type == Boolean.class || type == boolean.class)
      {
        // Boolean.valueOf does not throw: "TRUE" gives true, and any text but "true" in some case
        // gives false.
        return Boolean.valueOf(s.trim());
      }
      if (type == Byte.class || type == byte.class)
      {
        // Range is checked: "300" as byte throws NumberFormatException and so returns null.
        return Byte.valueOf(s.trim());
      }
      if (type == Integer.class || type == int.class)
      {
        return Integer.valueOf(s.trim());
      }
      if (type == Long.class || type == long.class)
      {
        return Long.valueOf(s.trim());
      }
      if (type == Float.class || type == float.class)
      {
        return Float.valueOf(s.trim());
      }
      if (type == Double.class || type == double.class)
      {
        return Double.valueOf(s.trim());
      }
    }
    catch (NumberFormatException e)
    {
      // Example: "4.2" as int fails to parse and yields null rather than an exception.
      return null;
    }
    // Types not listed, such as short or char, fall through to null.
    return null;
  }
}
