package app.graph;

/**
 * The same as {@link DataAcceptor}, under the name the value maps use.
 */
public interface ValueSink extends DataAcceptor
{
}
