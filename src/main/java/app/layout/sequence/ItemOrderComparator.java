/*
 * Sorts NodeInfo objects by the index of their layer, passing the two ints to Comparisons; any
 * other argument type fails at the cast.
 */
package app.layout.sequence;

import app.util.Comparisons;

import java.util.Comparator;

/**
 * Compares node infos by the index of their layers.
 */
class ItemOrderComparator implements Comparator {
  private ItemOrderComparator() {}

  public int compare(Object o1, Object o2) {
    NodeInfo ni1 = (NodeInfo) o1;
    NodeInfo ni2 = (NodeInfo) o2;

    return Comparisons.compare(ni1.getLayer().getIndex(), ni2.getLayer().getIndex());
  }

  ItemOrderComparator(LayerSequencer sequencer) {
    this();
  }
}
