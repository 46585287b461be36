package graphml.io;

import app.graphml.io.input.GraphEvent;
import app.graphml.io.input.GraphListener;
import app.graphml.io.input.ListenerRegistry;
import app.graphml.io.input.ParseException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Compound listener that distributes all calls to the listeners added.
 */

class CompositeListener implements ListenerRegistry, GraphListener {
	/**
	 * Dispatch follows the order listeners were added. Duplicates are kept, so a listener added
	 * twice is called twice per event.
	 */
	private List listeners = new LinkedList();
	
	/**
	 * Each dispatch iterates over a copy of the list. Listeners may add or remove listeners while
	 * an event is delivered, as KeyDefinitionHandler does in onKeyEnd. Such changes take effect
	 * from the next event. A ParseException from one listener stops delivery to the listeners
	 * after it.
	 */
	public void onNodeStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onNodeStart(session);
		}
		
	}
	public void onNodeEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onNodeEnd(session);
		}
		
	}
	public void onEdgeStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onEdgeStart(session);
		}
		
	}
	public void onEdgeEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onEdgeEnd(session);
		}
		
	}
	public void onPortStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onPortStart(session);
		}
		
	}
	public void onDataStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDataStart(session);
		}
		
	}
	public void onDataEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDataEnd(session);
		}
		
	}
	public void onKeyStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onKeyStart(session);
		}
		
	}
	/**
	 * A listener removed during this call, such as a KeyDefinitionHandler, still finishes this
	 * dispatch because the copy is iterated.
	 */
	public void onKeyEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onKeyEnd(session);
		}
	}
	public void onGraphStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onGraphStart(session);
		}
	}
	public void onGraphEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onGraphEnd(session);
		}
	}
	public void onDescStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDescStart(session);
		}
	}
	public void onDescEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDescEnd(session);
		}
	}
	public void onDefaultStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDefaultStart(session);
		}
	}
	public void onDocumentStart(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDocumentStart(session);
		}
	}
	public void onDocumentEnd(GraphEvent session) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDocumentEnd(session);
		}
	}
	
	/**
	 * No check for null or duplicates is made here.
	 */
	public void addListener(GraphListener listener) {
		listeners.add(listener);
	}
	/**
	 * Only the first equal entry is removed; an absent listener is ignored.
	 */
	public void removeListener(GraphListener listener) {
		listeners.remove(listener);
	}
}
