/*
 * Callback that returns a data node's anchor points at a given resolution.
 */
package app.table;

import app.graph.AnchorList;

/**
 * The anchor points of a {@link DataNode}.
 */
public interface NodeDecorationSpec {

    AnchorList anchorFor(DataNode node, double resolution);
}
