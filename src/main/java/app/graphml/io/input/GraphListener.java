/*
 * Callback contract with one method per GraphML element kind and phase, so a listener can follow
 * the document's structure as it is read; any method may throw ParseException.
 */
package app.graphml.io.input;

/**
 * Told of the elements of a GraphML document as they are read.
 */
public interface GraphListener {
	void onNodeStart(GraphEvent event) throws ParseException;

	void onNodeEnd(GraphEvent event) throws ParseException;

	void onEdgeStart(GraphEvent event) throws ParseException;

	void onEdgeEnd(GraphEvent event) throws ParseException;

	/**
	 * Ports and defaults have only a start event here, unlike the other element kinds.
	 */
	void onPortStart(GraphEvent event) throws ParseException;

	void onDataStart(GraphEvent event) throws ParseException;

	void onDataEnd(GraphEvent event) throws ParseException;

	void onKeyStart(GraphEvent event) throws ParseException;

	void onKeyEnd(GraphEvent event) throws ParseException;

	void onGraphStart(GraphEvent event) throws ParseException;

	void onGraphEnd(GraphEvent event) throws ParseException;

	void onDescStart(GraphEvent event) throws ParseException;

	void onDescEnd(GraphEvent event) throws ParseException;

	void onDefaultStart(GraphEvent event) throws ParseException;

	void onDocumentStart(GraphEvent event) throws ParseException;

	void onDocumentEnd(GraphEvent event) throws ParseException;
}
