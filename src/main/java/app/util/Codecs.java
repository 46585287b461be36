/*
 * Holds one shared DataCodec, created when the class loads, and hands the same instance to every
 * caller.
 */
package app.util;

/**
 * The codecs by which values are stored as Strings.
 */
public final class Codecs
{
  private static final DataCodec DEFAULT = new DataCodec();

  private Codecs()
  {
  }

  public static DataCodec defaultCodec()
  {
    return DEFAULT;
  }
}
