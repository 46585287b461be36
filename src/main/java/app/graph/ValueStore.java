package app.graph;

/**
 * A lookup that is read and written.
 */
public interface ValueStore extends ValueSource, ValueSink
{
}
