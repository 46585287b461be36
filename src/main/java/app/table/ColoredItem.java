/*
 * Declares the colour and visibility accessors shared by items drawn in a single colour.
 */
package app.table;

import java.awt.Color;

/**
 * An item drawn in one colour that can be shown or hidden.
 */
interface ColoredItem {
    Color getColor();

    void setColor(Color color);

    boolean isVisible();

    void setVisible(boolean visible);
}
