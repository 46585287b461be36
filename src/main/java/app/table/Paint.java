/*
 * Callback that paints something in device space with the given graphics.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * Something a {@link Canvas} paints in device space, such as its background.
 */
public interface Paint
{
    void paint(Graphics2D graphics);
}
