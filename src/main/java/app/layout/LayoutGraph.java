/*
 * Layout graph that keeps one double coordinate per node in a private map. It also exposes the
 * base graph's data providers by key through getData, addData and removeData.
 */
package app.layout;

import app.graph.DataProvider;
import app.graph.ElementMap;
import app.graph.Graph;
import app.graph.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph being laid out: a {@link Graph} that keeps one coordinate per node.
 */
public class LayoutGraph extends Graph
{
  private final Map coordinates = new HashMap();

  public LayoutGraph()
  {
  }

  /**
   * Returns the coordinate last set for the node, 0 if none was set.
   */
  public double getCoordinate(Node node)
  {
    Double c = (Double) coordinates.get(node);
    // E.g. a node that was never set reads 0.0, the same as a node set to 0.
    return c == null ? 0 : c.doubleValue();
  }

  /**
   * Places the node at the coordinate; the slope of the line it lies on is not kept.
   */
  public void setCoordinate(Node node, double coordinate, double slope)
  {
    coordinates.put(node, Double.valueOf(coordinate));
  }

  /**
   * The values registered under the key, as a map.
   */
  public ElementMap getData(Object key)
  {
    // Throws ClassCastException if the provider under the key is not an ElementMap.
    return (ElementMap) getDataProvider(key);
  }

  public void addData(Object key, DataProvider values)
  {
    addDataProvider(key, values);
  }

  public void removeData(Object key)
  {
    removeDataProvider(key);
  }
}
