/*
 * Immutable record of a run of positions measured against a band, read through static accessors;
 * position reduces the record to one coordinate in the band.
 */
package app.layout.sequence;

import app.geom.Position;
import app.graph.ListCell;
import app.graph.ObjectList;

/**
 * A run of positions relative to a band [lower, upper]: its two ends, the positions inside the
 * band, and whether it crosses the lower bound, the upper bound or both.
 */
class SequenceSegment
{
  private final Position start;
  private final Position end;
  /**
   * May be null, and position checks for that.
   */
  private final ObjectList inside;
  private final boolean lowerBounded;
  private final boolean upperBounded;

  SequenceSegment(Position start, Position end, ObjectList inside, boolean lowerBounded,
                  boolean upperBounded)
  {
    this.start = start;
    this.end = end;
    this.inside = inside;
    this.lowerBounded = lowerBounded;
    this.upperBounded = upperBounded;
  }

  static boolean isLowerBounded(SequenceSegment s)
  {
    return s.lowerBounded;
  }

  static boolean isUpperBounded(SequenceSegment s)
  {
    return s.upperBounded;
  }

  static boolean isPair(SequenceSegment s)
  {
    return s.lowerBounded && s.upperBounded;
  }

  static Position startOf(SequenceSegment s)
  {
    return s.start;
  }

  static Position endOf(SequenceSegment s)
  {
    return s.end;
  }

  /**
   * The coordinate in the band that represents the segment: the mean of its inside positions if it
   * has any, else its end inside the band for a one-sided segment, else the middle of the band.
   * The slope does not change it.
   */
  static double position(SequenceSegment s, double lower, double upper, double slope)
  {
    double p;
    if (s.inside != null && !s.inside.isEmpty())
    {
      double sum = 0;
      for (ListCell c = s.inside.firstCell(); c != null; c = c.next())
      {
        sum += ((Position) c.getValue()).coordinate;
      }
      // E.g. inside coordinates 2 and 6 give 4.
      p = sum / s.inside.size();
    }
    else if (s.lowerBounded && !s.upperBounded)
    {
      // E.g. a segment crossing only the lower bound, with its end at 7, yields 7.
      p = s.end.coordinate;
    }
    else if (s.upperBounded && !s.lowerBounded)
    {
      p = s.start.coordinate;
    }
    else
    {
      // Covers segments crossing both bounds or neither bound when they have no inside positions.
      p = (lower + upper) / 2;
    }
    // Clamps into [lower, upper]; e.g. lower 0, upper 10 and a mean of 12 give 10. If lower
    // exceeds upper, the result is always lower.
    return Math.max(lower, Math.min(upper, p));
  }
}
