package app.graph;

/**
 * A {@link DataMap} under another name.
 */
public interface ElementMap extends DataMap
{
}
