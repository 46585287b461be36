/*
 * Routes tool events for one canvas to its tools, which are tried in the order they were added. A
 * tool that accepted an earlier event keeps getting events for as long as it accepts them.
 * Otherwise the first tool that accepts the event takes it. While the handler is inactive, every
 * event is refused.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the events of a canvas to its tools while it is active. The tool that took the last event
 * keeps the following ones it accepts; {@link #clearState()} forgets it.
 */
public class InputHandler {
    private final Canvas canvas;
    private final List tools = new ArrayList();
    private EventTool current;
    private boolean active = true;

    public InputHandler(Canvas canvas) {
        this.canvas = canvas;
    }

    public void addTool(EventTool tool) {
        tools.add(tool);
        // Every tool is attached to this handler's canvas and to this handler when it is added,
        // with null as the third argument.
        tool.attach(canvas, this, null);
    }

    /**
     * Returns whether a tool took the event.
     */
    public boolean handle(ToolEvent event) {
        if (!active) {
            return false;
        }
        // The held tool is asked first, so it keeps its gesture even if an earlier tool would also
        // accept the event.
        if (current == null || !current.accepts(event)) {
            current = null;
            // Stops at the first tool that accepts the event. If none accepts, current stays null
            // and the event is reported as not taken.
            for (int i = 0; i < tools.size() && current == null; i++) {
                EventTool tool = (EventTool) tools.get(i);
                if (tool.accepts(event)) {
                    current = tool;
                }
            }
        }
        if (current == null) {
            return false;
        }
        current.handle(event);
        return true;
    }

    public void clearState() {
        current = null;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
