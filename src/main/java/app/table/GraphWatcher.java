package app.table;

/**
 * Watches graphs and documents; it leaves each through {@link ElementVisitor}.
 */
interface GraphWatcher extends DocumentListener {
}
