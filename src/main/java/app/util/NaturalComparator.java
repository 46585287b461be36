/*
 * Natural-order comparison; the first argument must be Comparable or the cast fails.
 */
package app.util;

class NaturalComparator implements ObjectComparator
{
  public int compare(Object o1, Object o2)
  {
    return ((Comparable) o1).compareTo(o2);
  }
}
