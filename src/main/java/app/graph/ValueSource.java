package app.graph;

/**
 * The same as {@link DataProvider}, under the name the value maps use.
 */
public interface ValueSource extends DataProvider
{
}
