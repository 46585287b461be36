/*
 * Detaches a GraphWatcher from each visited Counters by always unregistering it. For a Counters
 * that is also a Document, it removes the watcher as a listener too, and the cast then requires
 * the watcher to be a DocumentListener.
 */
package app.table;

import app.graph.Counters;

class ElementVisitor implements CountersVisitor {
    private final GraphWatcher owner;

    ElementVisitor(final GraphWatcher watcher) {
        owner = watcher;
    }

    public void visit(final Counters counters) {
        counters.unregister(owner);
        if (counters instanceof Document) {
            ((Document) counters).removeListener((DocumentListener) owner);
        }
    }
}
