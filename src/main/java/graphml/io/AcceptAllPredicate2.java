package graphml.io;

import graphml.io.output.GraphMLWriter;

class AcceptAllPredicate2 implements GraphPredicate {
  AcceptAllPredicate2(GraphMLIOHandler handler) {
  }

  /**
   * Accepts every writer, so configurators guarded by it always apply.
   */
  public boolean test(GraphMLWriter node) {
    return true;
  }
}
