package app.util;

import app.graph.Edge;
import app.graph.Node;
import app.graph.ValueSource;

import java.util.Comparator;

/**
 * Sorts edges by the int values their target nodes have in a value source.
 */
class IntComparator implements Comparator
{
  ValueSource intSource;

  public IntComparator(ValueSource intSource)
  {
    this.intSource = intSource;
  }

  /**
   * Only the target nodes are looked up, so the source ends never affect the order. Arguments
   * other than Edges throw ClassCastException.
   */
  public int compare(Object o1, Object o2)
  {
    Edge e1 = (Edge) o1;
    Node node1 = e1.target();
    Edge e2 = (Edge) o2;
    Node node2 = e2.target();
    return Comparisons.compare(intSource.getInt(node1), intSource.getInt(node2));
  }
}
