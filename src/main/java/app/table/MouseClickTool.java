/*
 * Replays a recorded mouse gesture on a widget. handle calls cancel first. For an accepted event
 * whose source is a RecordedClick, dispatchClick picks a target MouseWidget and feeds it the
 * recorded press, drag, release and click in time order. The canvas and input handler set by
 * attach are held through weak references, so dispatch does nothing before attach is called or
 * once either reference has been cleared.
 */
package app.table;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MouseClickTool extends BasicTool implements EventTool {
	WeakReference canvasRef = new WeakReference(null);
	WeakReference handlerRef = new WeakReference(null);

	protected boolean isClickEvent(ToolEvent event) {
		// Accepts a click with any count except 1, or any drag.
		return ((event.getId() == MouseEvent.MOUSE_CLICKED) && (event.getCount() != 1))
				|| (event.getId() == MouseEvent.MOUSE_DRAGGED);
	}

	public boolean accepts(ToolEvent event) {
		return isClickEvent(event);
	}

	public void handle(ToolEvent event) {
		cancel();
		if (isClickEvent(event)) {
			dispatchClick(event);
		}
	}

	public void attach(Canvas canvas, InputHandler handler, GraphView view) {
		this.canvasRef = new WeakReference(canvas);
		this.handlerRef = new WeakReference(handler);
	}

	public boolean containsPoint(double x, double y) {
		return false;
	}

	public Cursor getCursor(ToolEvent event) {
		return null;
	}

	protected void dispatchClick(ToolEvent event) {
		final Canvas canvas = (Canvas) canvasRef.get();
		final InputHandler handler = (InputHandler) handlerRef.get();
		if ((canvas == null) || (handler == null)) {
			return;
		}
		final Object obj = event.getSource();
		if (!(obj instanceof RecordedClick)) {
			return;
		}
		final RecordedClick recorded = (RecordedClick) obj;
		MouseWidget clicked = null;
		// The nearest active MouseWidget ancestor of the recorded click wins; only if there is none
		// is the canvas searched for its first active one.
		for (Widget parent = recorded.getParent(); parent != null; parent = parent
				.getParent()) {
			if (parent.isActive()
					&& (parent instanceof MouseWidget)) {
				clicked = (MouseWidget) parent;
				break;
			}
		}
		if (clicked == null) {
			for (Iterator it = canvas.widgets(); it
					.hasNext();) {
				final Widget element = (Widget) it.next();
				if (element.isActive()
						&& (element instanceof MouseWidget)) {
					clicked = (MouseWidget) element;
					break;
				}
			}
		}
		if (clicked != null) {
			// replay the recorded mouse events on the widget
			handler.setActive(false);
			handler.clearState();
			// old holds the time of the last replayed event, and each later event must be strictly
			// newer. For example, press 100, drag 90, release 120 replays the press and release
			// and skips the drag, and a click then needs a time above 120.
			long old = 0;
			try {
				// Nothing is replayed unless the press exists with a positive time. isActive is
				// checked again before each event, so a widget deactivated by an earlier callback
				// receives no further events.
				if (clicked.isActive()
						&& (recorded.getPressEvent() != null)
						&& (recorded
								.getPressEvent()
								.getWhen() > 0)) {
					old = recorded.getPressEvent().getWhen();
					clicked.mousePressed(recorded.getPressEvent());
					if (clicked.isActive()
							&& (recorded.getDragEvent() != null)
							&& (recorded.getDragEvent().getWhen() > old)) {
						old = recorded.getDragEvent().getWhen();
						clicked.mouseDragged(recorded.getDragEvent());
					}
					if (clicked.isActive()
							&& (recorded.getReleaseEvent() != null)
							&& (recorded.getReleaseEvent().getWhen() > old)) {
						old = recorded.getReleaseEvent().getWhen();
						clicked.mouseReleased(recorded.getReleaseEvent());
						// The click is nested under the release, so it is sent only after a
						// replayed release.
						if (clicked.isActive()
								&& (recorded.getClickEvent() != null)
								&& (recorded.getClickEvent().getWhen() > old)) {
							clicked.mouseClicked(recorded.getClickEvent());
						}
					}
				}
			} finally {
				// Re-enables the handler even when a widget callback throws.
				handler.setActive(true);
			}
		}
	}
}
