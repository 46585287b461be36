/*
 * Callback pair: reset puts something into the state an animation starts from, and restore returns
 * it afterwards.
 */
package app.table;

/**
 * Puts something into the state an animation starts from, and back afterwards.
 */
interface Restorable {
    void reset();

    void restore();
}
