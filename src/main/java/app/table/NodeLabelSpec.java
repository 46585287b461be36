/*
 * Callback pair that paints a data node's back layer and front layer in place of the default
 * painting.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * Paints a {@link DataNode}'s back and front layers in place of the default painting.
 */
public interface NodeLabelSpec {

    void paintBack(DataNode node, Graphics2D graphics);

    void paintFront(DataNode node, Graphics2D graphics);
}
