/*
 * A single callback that brings a view up to date.
 */
package app.table;

/**
 * Brings a view up to date.
 */
interface ViewUpdater {
    void update();
}
