package app.table;

import java.awt.Cursor;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class MouseClickTool extends BasicTool implements EventTool {
	/**
	 * Held weakly so this tool keeps neither the canvas nor the handler alive; both are checked
	 * again on every dispatch.
	 */
	WeakReference selectionRef = new WeakReference(null);
	WeakReference targetRef = new WeakReference(null);

	protected boolean isClickEvent(ToolEvent anEvent) {
		// Accepts id 500 with any count except 1, or any id 506.
		return ((anEvent.getId() == 500) && (anEvent.getCount() != 1))
				|| (anEvent.getId() == 506);
	}

	public boolean accepts(ToolEvent anEvent) {
		return isClickEvent(anEvent);
	}

	public void handle(ToolEvent anEvent) {
		// Cancels first, even when the event is then ignored.
		cancel();
		if (isClickEvent(anEvent)) {
			dispatchClick(anEvent);
		}
	}

	public void attach(Canvas aSelection, InputHandler aTool, GraphView aVector) {
		this.selectionRef = new WeakReference(aSelection);
		this.targetRef = new WeakReference(aTool);
	}

	public boolean containsPoint(double anX, double aY) {
		return false;
	}

	public Cursor getCursor(ToolEvent anEvent) {
		return null;
	}

	protected void dispatchClick(ToolEvent anEvent) {
		final Canvas selection = (Canvas) selectionRef.get();
		final InputHandler target = (InputHandler) targetRef.get();
		if ((selection == null) || (target == null)) {
			return;
		}
		final Object obj = anEvent.getSource();
		if (!(obj instanceof RecordedClick)) {
			return;
		}
		final RecordedClick part = (RecordedClick) obj;
		MouseWidget clicked = null;
		// The nearest active MouseWidget ancestor of the part wins; only if there is none is the
		// canvas searched for its first active one.
		for (Widget parent = part.getParent(); parent != null; parent = parent
				.getParent()) {
			if (parent.isActive()
					&& (parent instanceof MouseWidget)) {
				clicked = (MouseWidget) parent;
				break;
			}
		}
		if (clicked == null) {
			for (Iterator it = selection.widgets(); it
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
			target.setActive(false);
			// The handler is off during the replay and is always switched back on in finally, even
			// if a widget throws.
			target.clearState();
			long old = 0;
			try {
				// Each event replays only while the widget stays active and its time is strictly
				// later than the previous one. A press with time 0 or less stops everything, and a
				// click needs a release first.
				if (clicked.isActive()
						&& (part.getPressEvent() != null)
						&& (part
								.getPressEvent()
								.getWhen() > 0)) {
					old = part.getPressEvent().getWhen();
					clicked.mousePressed(part.getPressEvent());
					if (clicked.isActive()
							&& (part.getDragEvent() != null)
							&& (part.getDragEvent().getWhen() > old)) {
						old = part.getDragEvent().getWhen();
						clicked.mouseDragged(part.getDragEvent());
					}
					if (clicked.isActive()
							&& (part.getReleaseEvent() != null)
							&& (part.getReleaseEvent().getWhen() > old)) {
						old = part.getReleaseEvent().getWhen();
						clicked.mouseReleased(part.getReleaseEvent());
						if (clicked.isActive()
								&& (part.getClickEvent() != null)
								&& (part.getClickEvent().getWhen() > old)) {
							clicked.mouseClicked(part.getClickEvent());
						}
					}
				}
			} finally {
				target.setActive(true);
			}
		}
	}
}
