/*
 * Gives canvas tools a cancel hook that does nothing until a subclass overrides it.
 */
package app.table;

/**
 * Base of the canvas tools. {@link #cancel()} drops a gesture in progress; a tool without one has
 * nothing to drop.
 */
public abstract class BasicTool {

    public void cancel() {
    }
}
