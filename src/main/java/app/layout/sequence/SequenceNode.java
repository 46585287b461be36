/*
 * Mutable holder of one int slot index that code in the package can change.
 */
package app.layout.sequence;

/**
 * A node of a sequence that may span several swim lanes; index is its slot in the lane range
 * arrays.
 */
class SequenceNode
{
  int index;

  SequenceNode(int index)
  {
    this.index = index;
  }
}
