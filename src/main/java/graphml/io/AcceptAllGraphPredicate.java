/*
 * Writer predicate that always accepts; GraphMLIOHandler uses it so output handlers apply to every
 * write.
 */
package graphml.io;

import graphml.io.output.GraphMLWriter;

class AcceptAllGraphPredicate implements GraphPredicate {
  AcceptAllGraphPredicate(GraphMLIOHandler handler) {
  }

  /**
   * Accepts every writer, so configurators guarded by it always apply.
   */
  public boolean test(GraphMLWriter writer) {
    return true;
  }
}
