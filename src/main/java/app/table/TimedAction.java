/*
 * Base for timeline tasks with a start time and an optional Restorable.
 */
package app.table;

import app.timeline.TimelineTask;

abstract class TimedAction implements TimelineTask {
    Restorable callback;
    long startTime;

    TimedAction(Restorable callback, long startTime) {
        this.callback = callback;
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void start() {
        // A non-null callback takes precedence: reset and restore run, and the onStart and onStop
        // hooks, which are empty by default, are skipped.
        if (callback != null) callback.reset();
        else onStart();
    }

    public void stop() {
        if (callback != null) callback.restore();
        else onStop();
    }

    void onStart() {
    }

    void onStop() {
    }
}
