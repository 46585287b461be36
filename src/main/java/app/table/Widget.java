/*
 * A nested part of the canvas's user interface that reports its parent and whether it is active.
 */
package app.table;

/**
 * A part of the canvas's user interface, nested in a parent widget.
 */
public interface Widget {

    Widget getParent();

    boolean isActive();
}
