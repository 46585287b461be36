/*
 * Fans each parse event out to every registered GraphListener in registration order, and doubles
 * as the ListenerRegistry through which listeners join and leave. Every event method copies the
 * list before iterating, so a listener may add or remove listeners, itself included, inside a
 * callback without disturbing the loop; such changes take effect from the next event. A
 * ParseException thrown by one listener propagates at once, and the listeners after it do not see
 * that event.
 */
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
	 * Kept in registration order with duplicates allowed, so a listener added twice is called
	 * twice for each event.
	 */
	private List listeners = new LinkedList();
	
	/**
	 * Every event method below follows this pattern. For example, with listeners A then B, where A
	 * removes itself during this call, B is still called this time because the loop runs over the
	 * copy, and A is skipped from the next event on.
	 */
	public void onNodeStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			// The cast holds because addListener accepts only GraphListener instances.
			GraphListener listener = ((GraphListener)i.next());
			listener.onNodeStart(event);
		}
		
	}
	public void onNodeEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onNodeEnd(event);
		}
		
	}
	public void onEdgeStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onEdgeStart(event);
		}
		
	}
	public void onEdgeEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onEdgeEnd(event);
		}
		
	}
	public void onPortStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onPortStart(event);
		}
		
	}
	public void onDataStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDataStart(event);
		}
		
	}
	public void onDataEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDataEnd(event);
		}
		
	}
	public void onKeyStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onKeyStart(event);
		}
		
	}
	/**
	 * A listener may unregister itself here, as KeyDefinitionHandler does in its onKeyEnd, since
	 * removal changes the list and not the copy being iterated.
	 */
	public void onKeyEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onKeyEnd(event);
		}
	}
	public void onGraphStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onGraphStart(event);
		}
	}
	public void onGraphEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onGraphEnd(event);
		}
	}
	public void onDescStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDescStart(event);
		}
	}
	public void onDescEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDescEnd(event);
		}
	}
	public void onDefaultStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDefaultStart(event);
		}
	}
	public void onDocumentStart(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDocumentStart(event);
		}
	}
	public void onDocumentEnd(GraphEvent event) throws ParseException {
		if(listeners != null)
		for(Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			GraphListener listener = ((GraphListener)i.next());
			listener.onDocumentEnd(event);
		}
	}
	
	/**
	 * Appends to the end, so this listener hears each event after those added earlier; if added
	 * during a dispatch, it first hears the next event.
	 */
	public void addListener(GraphListener listener) {
		listeners.add(listener);
	}
	/**
	 * Removes only the first equal entry; removing a listener that is not registered leaves the
	 * list unchanged.
	 */
	public void removeListener(GraphListener listener) {
		listeners.remove(listener);
	}
}
