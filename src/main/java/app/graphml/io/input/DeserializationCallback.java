/*
 * Contract through which a caller supplies the value of one data element.
 */
package app.graphml.io.input;

/**
 * Makes the value of a <code>&lt;data&gt;</code> element, setting it as the info's result.
 */
public interface DeserializationCallback {
	void handle(ElementInfo element) throws ParseException;
}
