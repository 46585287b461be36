package app.layout.sequence;

import app.graph.Node;
import app.util.Comparisons;

/**
 * Compares nodes and sequence nodes by the swim lanes they occupy.
 */
class SwimLaneComparator implements ItemComparator {
  private final int[] swimLaneArray;
  private final int[] gBeginIndex;
  private final int[] gEndIndex;
  private final SwimLaneLayout layout;

  SwimLaneComparator(SwimLaneLayout layout, int[] swimLaneArray,
    int[] gBeginIndex, int[] gEndIndex) {
    this.layout = layout;
    this.swimLaneArray = swimLaneArray;
    this.gBeginIndex = gBeginIndex;
    this.gEndIndex = gEndIndex;
  }

  /**
   * A Node occupies the single lane swimLaneArray gives it; a SequenceNode occupies the range
   * gBeginIndex to gEndIndex at its index.
   */
  public int compare(Object o1, Object o2) {
    final int index1;
    final int index2;
    // true if the first item spans more than one swim lane
    final boolean remove1;
    if (o1 instanceof Node) {
      index1 = index2 = swimLaneArray[((Node) o1).index()];
      remove1 = false;
    } else {
      final SequenceNode ni = (SequenceNode) o1;
      index1 = gBeginIndex[ni.index];
      index2 = gEndIndex[ni.index];
      remove1 = index1 != index2;
    }

    final int index3;
    final int index4;
    // true if the second item spans more than one swim lane
    final boolean remove3;
    if (o2 instanceof Node) {
      index3 = index4 = swimLaneArray[((Node) o2).index()];
      remove3 = false;
    } else {
      final SequenceNode ni = (SequenceNode) o2;
      index3 = gBeginIndex[ni.index];
      index4 = gEndIndex[ni.index];
      remove3 = index3 != index4;
    }

    // items within a single swim lane are compared by their end index
    if (remove1 == false && remove3 == false) {
      return Comparisons.compare(index2, index4);
    }
    else {
      // Ranges that do not touch sort by position, e.g. [1,2] before [3,4].
      if (index2 < index3) {
        return -1;
      } else if (index4 < index1) {
        return 1;
      } else {
        // index2 >= index3 && index4 >= index1
        if (remove1 && remove3) {
          // both span more than one swim lane
          if (index2 <= index3) {
            // Here index2 >= index3 already, so this holds only when index2 == index3: [1,3] sorts
            // before [3,5].
            return -1;
          } else if (index4 <= index1) {
            return 1;
          } else {
            // Ranges sharing more than one lane compare as equal.
            return 0;
          }
        } else if (remove1) {
          if (index3 >= index2) {
            return -1;
          } else if (index4 <= index1) {
            return 1;
          } else {
            return 0;
          }
        } else {
          // A single-lane first item at or past the second's end sorts after it, at or before its
          // begin sorts before it, and strictly inside compares equal.
          return index1 >= index4 ? 1 : index2 <= index3 ? -1 : 0;
        }
      }
    }
  }
}
