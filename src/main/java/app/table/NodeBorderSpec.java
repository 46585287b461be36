/*
 * Callback that paints a data node's decoration with the given graphics.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * Paints a {@link DataNode}'s decoration.
 */
public interface NodeBorderSpec {

    void paint(DataNode node, Graphics2D graphics);
}
