/*
 * Writes error and warning lines to System.err through static methods.
 */
package app.util;

/**
 * Reports problems on the standard error stream. Reporting never throws.
 */
public final class Log
{
  private Log()
  {
  }

  public static void error(Throwable t)
  {
    System.err.println("ERROR: " + t);
    // The stack trace follows the one-line message on the same stream.
    t.printStackTrace();
  }

  public static void warn(String message)
  {
    System.err.println("WARNING: " + message);
  }

  public static void outOfMemory(Throwable t)
  {
    // Only the message is printed, not the stack trace.
    System.err.println("ERROR: out of memory: " + t.getMessage());
  }
}
