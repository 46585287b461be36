/*
 * A single active flag, set through a static helper.
 */
package app.table;

/**
 * Tracks whether a timeline mode is active.
 */
class ModeTracker {
    boolean active;

    static void setActive(ModeTracker tracker, boolean active) {
        tracker.active = active;
    }
}
