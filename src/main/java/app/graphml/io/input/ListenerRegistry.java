/*
 * Contract for adding and removing the parse listeners of a read.
 */
package app.graphml.io.input;

/**
 * Where parse listeners are added and removed.
 */
public interface ListenerRegistry {
	void addListener(GraphListener listener);

	void removeListener(GraphListener listener);
}
