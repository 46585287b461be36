/*
 * Turns a plain java.util.Map into a graph DataMap by wrapping it in a Graph.ValueTable.
 */
package app.util;

import app.graph.DataMap;
import app.graph.Graph;

import java.util.Map;

/**
 * Adapts java.util.Map instances to the per-element value interfaces.
 */
public final class MapWrappers
{
  private MapWrappers()
  {
  }

  /**
   * Returns a value map that reads and writes through the given map.
   */
  public static DataMap wrap(Map map)
  {
    return new Graph.ValueTable(map);
  }
}
