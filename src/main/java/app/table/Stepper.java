/*
 * A single callback for stepwise work: each call to hasNext does one step and returns true once
 * the work is finished.
 */
package app.table;

/**
 * Work done in steps; hasNext does the next step and returns true once the work is finished.
 */
interface Stepper {
    boolean hasNext();
}
