/*
 * Callback interface that orders two objects by the sign of the int it returns.
 */
package app.util;

/**
 * Orders two objects.
 */
public interface ObjectComparator
{
  int compare(Object o1, Object o2);
}
