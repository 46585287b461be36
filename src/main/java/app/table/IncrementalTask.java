/*
 * A single callback for stepwise work: the caller repeats performStep until it returns true.
 */
package app.table;

/**
 * Work done in steps; performStep returns true once the work is finished.
 */
interface IncrementalTask {
    boolean performStep();
}
