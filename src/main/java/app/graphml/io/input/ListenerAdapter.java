/*
 * Implements every listener method with an empty body, so a subclass overrides only the events it
 * needs and inherits no-ops for the rest. None of the defaults throws, although each is declared
 * to.
 */
package app.graphml.io.input;

/**
 * A parse listener that does nothing; subclasses override the events they need.
 */
public class ListenerAdapter implements GraphListener {
	/**
	 * Each default ignores its event, so it works even for a null event.
	 */
	public void onNodeStart(GraphEvent event) throws ParseException {
	}

	public void onNodeEnd(GraphEvent event) throws ParseException {
	}

	public void onEdgeStart(GraphEvent event) throws ParseException {
	}

	public void onEdgeEnd(GraphEvent event) throws ParseException {
	}

	public void onPortStart(GraphEvent event) throws ParseException {
	}

	public void onDataStart(GraphEvent event) throws ParseException {
	}

	public void onDataEnd(GraphEvent event) throws ParseException {
	}

	public void onKeyStart(GraphEvent event) throws ParseException {
	}

	public void onKeyEnd(GraphEvent event) throws ParseException {
	}

	public void onGraphStart(GraphEvent event) throws ParseException {
	}

	public void onGraphEnd(GraphEvent event) throws ParseException {
	}

	public void onDescStart(GraphEvent event) throws ParseException {
	}

	public void onDescEnd(GraphEvent event) throws ParseException {
	}

	public void onDefaultStart(GraphEvent event) throws ParseException {
	}

	public void onDocumentStart(GraphEvent event) throws ParseException {
	}

	public void onDocumentEnd(GraphEvent event) throws ParseException {
	}
}
