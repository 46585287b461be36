/*
 * Static comparison helpers for primitives; the private constructor prevents instances.
 */
package app.util;

/**
 * Comparisons of primitive values.
 */
public final class Comparisons
{
  private Comparisons()
  {
  }

  /**
   * Returns a negative value, zero or a positive value as <code>a</code> is less than, equal to or
   * greater than <code>b</code>.
   */
  public static int compare(int a, int b)
  {
    // Comparing instead of subtracting avoids overflow: compare(Integer.MIN_VALUE, 1) gives -1,
    // where a - b would wrap to a positive value.
    return a < b ? -1 : (a == b ? 0 : 1);
  }
}
