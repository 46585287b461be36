/*
 * Callback that paints into a box given by its corner, width and height.
 */
package app.table;

import java.awt.Graphics2D;

/**
 * Paints into the given box.
 */
interface Painter {
    void paint(Graphics2D g, double x, double y, double width, double height);
}
