package app.table;

import app.timeline.TimelineTask;

abstract class TimedAction implements TimelineTask {
    Restorable callback;
    long startTime;

    TimedAction(Restorable callback0, long startTime0) {
        callback = callback0;
        startTime = startTime0;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * With a callback set, its reset and restore replace onStart and onStop; the hooks run only
     * when callback is null.
     */
    public void start() {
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
