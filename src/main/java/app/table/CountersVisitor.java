/*
 * Declares a visitor callback that receives a graph's Counters object.
 */
package app.table;

import app.graph.Counters;

/**
 * Visits graphs that keep watchers.
 */
interface CountersVisitor {
    void visit(Counters counters);
}
