package app.table;

import app.graph.GraphListener;

/**
 * Told of the changes of a {@link Document}.
 */
public interface DocumentListener extends GraphListener {
}
