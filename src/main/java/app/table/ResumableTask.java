/*
 * A single callback for resumable work: the caller repeats advance until it returns true.
 */
package app.table;

/**
 * Work resumed on each call; advance returns true once the work is finished.
 */
interface ResumableTask {
    boolean advance();
}
