/*
 * Immutable single coordinate along one axis.
 */
package app.geom;

/**
 * A position given by one coordinate along an axis.
 */
public class Position
{
  public final double coordinate;

  public Position(double coordinate)
  {
    this.coordinate = coordinate;
  }
}
