/*
 * Callback that adds a data node's bounds into the given rectangle.
 */
package app.table;

import java.awt.geom.Rectangle2D;

/**
 * Adds a {@link DataNode}'s bounds to a rectangle.
 */
public interface NodeTextSpec {

    void updateBounds(DataNode node, Rectangle2D bounds);
}
