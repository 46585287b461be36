/*
 * An immutable record of the mouse events of one click on a widget, plus the widget itself. Each
 * event is stored as given, including null.
 */
package app.table;

import java.awt.event.MouseEvent;

/**
 * The mouse events of one click recorded on a widget; any of them may be null.
 */
public class RecordedClick {
    private final Widget parent;
    private final MouseEvent press;
    private final MouseEvent drag;
    private final MouseEvent release;
    private final MouseEvent click;

    /**
     * Nothing is checked: any argument may be null, and the values are stored exactly as passed.
     */
    public RecordedClick(Widget parent, MouseEvent press, MouseEvent drag, MouseEvent release, MouseEvent click) {
        this.parent = parent;
        this.press = press;
        this.drag = drag;
        this.release = release;
        this.click = click;
    }

    public Widget getParent() {
        return parent;
    }

    public MouseEvent getPressEvent() {
        return press;
    }

    public MouseEvent getDragEvent() {
        return drag;
    }

    public MouseEvent getReleaseEvent() {
        return release;
    }

    public MouseEvent getClickEvent() {
        return click;
    }
}
