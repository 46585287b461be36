/*
 * Extends the basic String conversions with a reflective fallback for other value classes. encode
 * simply uses toString; decode tries the built-in conversions first and reflection only after they
 * yield nothing.
 */
package app.util;

import java.io.IOException;

/**
 * Encodes a value as a String and decodes it back. Strings, booleans and numbers are decoded as
 * {@link DefaultConverter} does; a value of another class through the class's public static
 * valueOf(String) or, failing that, its public String constructor.
 */
public class DataCodec extends DefaultConverter
{
  public String encode(Object value, Class type) throws IOException
  {
    return convertToString(value, type);
  }

  public Object decode(String s, Class type) throws IOException
  {
    // A null result for a non-null String means an unknown type or a malformed number; both go on
    // to reflection.
    Object value = convertFromString(s, type);
    if (value != null || s == null)
    {
      return value;
    }
    try
    {
      try
      {
        // A malformed number reaches here too: decoding "x1" as Integer calls Integer.valueOf,
        // whose NumberFormatException arrives wrapped in an InvocationTargetException and ends as
        // the IOException below.
        return type.getMethod("valueOf", String.class).invoke(null, s);
      }
      catch (NoSuchMethodException e)
      {
        // The constructor is tried only when no public valueOf(String) exists.
        return type.getConstructor(String.class).newInstance(s);
      }
    }
    catch (ReflectiveOperationException e)
    {
      // Every reflective failure, such as no constructor or a throwing one, becomes one
      // IOException that names the type and the text.
      throw new IOException("Cannot decode " + type.getName() + " from \"" + s + "\"", e);
    }
  }
}
