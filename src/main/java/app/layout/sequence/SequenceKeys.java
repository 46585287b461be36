package app.layout.sequence;

/**
 * Data provider keys for graph based sequence constraints.
 */
class SequenceKeys
{
  /**
   * Key for the mapping from identifiers to nodes.
   */
  static final Object id2NodeKey = "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.ID_2_NODE_DPKEY";

  /**
   * Key for the head/tail information.
   */
  static final Object headTailKey = "y.layout.hierarchic.incremental.GraphBasedSequenceConstraintKeys.HEAD_TAIL_DPKEY";
}
