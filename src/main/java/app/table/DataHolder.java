package app.table;

/**
 * Something that holds data read for a graph element.
 */
public interface DataHolder
{
}
