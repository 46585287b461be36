/*
 * Combines two seeds into one long and mixes a salt into it. create and of ignore their third
 * argument.
 */
package app.table;

/**
 * Yields a long from two seeds. {@link KeySchedule} is the same helper.
 */
public class LongTable {

    private final long seed;

    LongTable(long first, long second) {
        // XOR of the seeds. Seeds 6 and 3 give 5, and swapping the seeds gives the same value.
        seed = first ^ second;
    }

    public static LongTable create(long first, long second, Object unused) {
        return new LongTable(first, second);
    }

    public static LongTable of(long first, long second, Object unused) {
        return create(first, second, unused);
    }

    /**
     * XORs the salt with the seed. With seed 5, a salt of 1 gives 4. lookup and derive return the
     * same value.
     */
    public long advance(long salt) {
        return seed ^ salt;
    }

    public long lookup(long salt) {
        return advance(salt);
    }

    public long derive(long salt) {
        return advance(salt);
    }
}
