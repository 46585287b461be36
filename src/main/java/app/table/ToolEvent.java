/*
 * An immutable tool input event carrying an event id and a click count next to its source.
 */
package app.table;

import java.util.EventObject;

/**
 * An input event for the tools: its id and click count follow java.awt.event.MouseEvent
 * (500 clicked, 506 dragged).
 */
public class ToolEvent extends EventObject {
    private final int id;
    private final int count;

    /**
     * Neither value is checked. Tools compare the id with java.awt.event.MouseEvent constants such
     * as 500 for a click.
     */
    public ToolEvent(Object source, int id, int count) {
        super(source);
        this.id = id;
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
