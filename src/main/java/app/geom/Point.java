/*
 * Immutable pair of coordinates, set once in the constructor.
 */
package app.geom;

/**
 * A point in the plane.
 */
public class Point
{
  public final double x;
  public final double y;

  public Point(double x, double y)
  {
    this.x = x;
    this.y = y;
  }
}
