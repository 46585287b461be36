/*
 * Callback contract whose implementations receive an event's source object and untyped event data.
 */
package app.events;

public interface EventHandler {
	void handle(Object source, Object eventData);
}
