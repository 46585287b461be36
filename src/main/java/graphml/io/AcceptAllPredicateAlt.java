package graphml.io;

import graphml.io.output.GraphMLWriter;

class AcceptAllPredicateAlt implements GraphPredicate {
  AcceptAllPredicateAlt(GraphMLIOHandler handler) {
  }

  /**
   * Accepts every writer, so configurators guarded by it always apply.
   */
  public boolean test(GraphMLWriter node) {
    return true;
  }
}
