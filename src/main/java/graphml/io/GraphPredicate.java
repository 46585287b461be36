/*
 * Condition on a GraphML writer, checked before configuring it.
 */
package graphml.io;

import graphml.io.output.GraphMLWriter;

interface GraphPredicate {
  boolean test(GraphMLWriter writer);
}
