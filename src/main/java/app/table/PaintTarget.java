/*
 * Something that can be painted with or without antialiasing and can add its bounds to a
 * rectangle. The aliased flag is read and set through the getter and setter.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Something painted with or without antialiasing, whose bounds can be added to a rectangle.
 */
interface PaintTarget {
    boolean isAliasedPainting();

    void setAliasedPainting(boolean aliased);

    void paint(Graphics2D g);

    void addBoundsTo(Rectangle bounds);
}
