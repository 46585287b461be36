package app.layout.sequence;

import app.graph.Node;
import app.util.Comparisons;

/**
 * Compares nodes and sequence nodes by the swim lanes they occupy.
 */
class SwimLaneComparator implements ItemComparator {
  private final int[] swimLaneArray;
  private final int[] beginIndex;
  private final int[] endIndex;
  private final SwimLaneLayout layout;

  SwimLaneComparator(SwimLaneLayout layout, int[] swimLaneArray,
    int[] beginIndex, int[] endIndex) {
    this.layout = layout;
    this.swimLaneArray = swimLaneArray;
    this.beginIndex = beginIndex;
    this.endIndex = endIndex;
  }

  /**
   * A Node occupies the single lane swimLaneArray gives it; a SequenceNode occupies the range
   * beginIndex to endIndex at its index.
   */
  public int compare(Object o1, Object o2) {
    final int begin1;
    final int end1;
    // true if the first item spans more than one swim lane
    final boolean multiLane1;
    if (o1 instanceof Node) {
      begin1 = end1 = swimLaneArray[((Node) o1).index()];
      multiLane1 = false;
    } else {
      final SequenceNode ni = (SequenceNode) o1;
      begin1 = beginIndex[ni.index];
      end1 = endIndex[ni.index];
      multiLane1 = begin1 != end1;
    }

    final int begin2;
    final int end2;
    // true if the second item spans more than one swim lane
    final boolean multiLane2;
    if (o2 instanceof Node) {
      begin2 = end2 = swimLaneArray[((Node) o2).index()];
      multiLane2 = false;
    } else {
      final SequenceNode ni = (SequenceNode) o2;
      begin2 = beginIndex[ni.index];
      end2 = endIndex[ni.index];
      multiLane2 = begin2 != end2;
    }

    // items within a single swim lane are compared by their end index
    if (multiLane1 == false && multiLane2 == false) {
      return Comparisons.compare(end1, end2);
    }
    else {
      // Ranges that do not touch sort by position, e.g. [1,2] before [3,4].
      if (end1 < begin2) {
        return -1;
      } else if (end2 < begin1) {
        return 1;
      } else {
        // end1 >= begin2 && end2 >= begin1
        if (multiLane1 && multiLane2) {
          // both span more than one swim lane
          if (end1 <= begin2) {
            // Here end1 >= begin2 already, so this holds only when end1 == begin2: [1,3] sorts
            // before [3,5].
            return -1;
          } else if (end2 <= begin1) {
            return 1;
          } else {
            // Ranges sharing more than one lane compare as equal.
            return 0;
          }
        } else if (multiLane1) {
          if (begin2 >= end1) {
            return -1;
          } else if (end2 <= begin1) {
            return 1;
          } else {
            return 0;
          }
        } else {
          // A single-lane first item at or past the second's end sorts after it, at or before its
          // begin sorts before it, and strictly inside compares equal.
          return begin1 >= end2 ? 1 : end1 <= begin2 ? -1 : 0;
        }
      }
    }
  }
}
