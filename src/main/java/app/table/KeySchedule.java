/*
 * A subclass of LongTable with a private constructor, so it cannot be created outside this class.
 */
package app.table;

/**
 * The {@link LongTable} under the name some views use.
 */
public class KeySchedule extends LongTable {

    private KeySchedule() {
        // Both seeds are 0, so the combined seed is 0 and every lookup returns its salt unchanged.
        super(0, 0);
    }
}
