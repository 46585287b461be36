/*
 * Checks MouseClickTool, which replays a RecordedClick's press, drag, release and click on a mouse
 * widget. The target is the nearest active widget up the parent chain, or the canvas widgets when
 * there is none. It accepts only multi-clicks and drags, skips an event that is not later than the
 * last replayed one, and deactivates the InputHandler during replay. Recorder logs each event id
 * as a string, with "+" when the handler was active at that moment.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class MouseClickToolTest {

    /** Records the ids of the events it gets and whether the handler was active then. */
    static class Recorder implements MouseWidget {
        final List events = new ArrayList();
        Widget parent;
        boolean active = true;
        InputHandler handler;

        public Widget getParent() {
            return parent;
        }

        public boolean isActive() {
            return active;
        }

        void record(MouseEvent e) {
            // The suffix shows whether the handler stayed active while events were passed on.
            events.add(e.getID() + (handler != null && handler.isActive() ? "+" : ""));
        }

        public void mousePressed(MouseEvent e) {
            record(e);
        }

        public void mouseDragged(MouseEvent e) {
            record(e);
        }

        public void mouseReleased(MouseEvent e) {
            record(e);
        }

        public void mouseClicked(MouseEvent e) {
            record(e);
        }
    }

    /**
     * A MouseEvent needs a component as its source; this one is never shown.
     */
    private static final java.awt.Component SOURCE = new java.awt.Canvas();

    private static MouseEvent event(int id, long when) {
        // Every event is at (5,5) with a click count of 1; only the id and time differ.
        return new MouseEvent(SOURCE, id, when, 0, 5, 5, 1, false);
    }

    /**
     * Press, drag, release and click are passed in that order, with the times given for each.
     */
    private static RecordedClick click(Widget parent, long press, long drag, long release, long click) {
        return new RecordedClick(parent, event(MouseEvent.MOUSE_PRESSED, press), event(MouseEvent.MOUSE_DRAGGED, drag),
                event(MouseEvent.MOUSE_RELEASED, release), event(MouseEvent.MOUSE_CLICKED, click));
    }

    @Test
    public void recordedClickIsReplayedOnNearestActiveMouseWidget() {
        Canvas canvas = new Canvas(new Document());
        InputHandler handler = new InputHandler(canvas);
        handler.addTool(new MouseClickTool());
        Recorder outer = new Recorder();
        Recorder inactive = new Recorder();
        inactive.active = false;
        inactive.parent = outer;
        outer.handler = handler;

        // Id 500 is a click, with a count of 2; the inactive widget is passed over and its parent
        // outer gets press 501, drag 506, release 502 and click 500.
        assertTrue(handler.handle(new ToolEvent(click(inactive, 1, 2, 3, 4), 500, 2)));

        // No entry carries "+", so the handler was inactive for the whole replay.
        assertEquals(java.util.Arrays.asList("501", "506", "502", "500"), outer.events);
        assertTrue(inactive.events.isEmpty());
        // After the replay the handler is active again.
        assertTrue(handler.isActive());
    }

    @Test
    public void acceptsOnlyMultiClicksAndDrags() {
        MouseClickTool tool = new MouseClickTool();
        // A single click is refused, a double click or a drag with any count is taken, and a press
        // is refused.
        assertFalse(tool.accepts(new ToolEvent(this, 500, 1)));
        assertTrue(tool.accepts(new ToolEvent(this, 500, 2)));
        assertTrue(tool.accepts(new ToolEvent(this, 506, 1)));
        assertFalse(tool.accepts(new ToolEvent(this, 501, 2)));
    }

    @Test
    public void eventsNotLaterThanTheLastAreSkippedAndCanvasWidgetsAreTheFallback() {
        Canvas canvas = new Canvas(new Document());
        Recorder widget = new Recorder();
        // The widget has no parent, so the tool falls back to the canvas widgets.
        canvas.addWidget(widget);
        MouseClickTool tool = new MouseClickTool();
        tool.attach(canvas, new InputHandler(canvas), null);

        // the drag is not later than the press; a click without a replayed release is dropped
        tool.handle(new ToolEvent(click(null, 5, 5, 4, 9), 506, 1));
        assertEquals(java.util.Arrays.asList("501"), widget.events);

        widget.events.clear();
        // All these times are at most 5, the last one replayed, so nothing is passed on.
        tool.handle(new ToolEvent(click(null, 0, 1, 2, 3), 506, 1));
        assertTrue(widget.events.isEmpty());
    }

    @Test
    public void handlerIsReactivatedWhenAWidgetThrows() {
        Canvas canvas = new Canvas(new Document());
        InputHandler handler = new InputHandler(canvas);
        // A widget that throws on the press, the first event replayed.
        canvas.addWidget(new Recorder() {
            public void mousePressed(MouseEvent e) {
                throw new IllegalStateException();
            }
        });
        MouseClickTool tool = new MouseClickTool();
        tool.attach(canvas, handler, null);
        try {
            tool.handle(new ToolEvent(click(null, 1, 2, 3, 4), 506, 1));
        } catch (IllegalStateException expected) {
            // the widget's failure comes through
        }
        // The handler is reactivated even though the replay ended with an exception.
        assertTrue(handler.isActive());
    }
}
