package app.table;

/**
 * A {@link DataHolder} that a data reader delegate fills.
 */
public interface DataRecord extends DataHolder
{
}
