/*
 * Callback interface for work a timeline schedules by start time and drives through fractional
 * steps.
 */
package app.timeline;

/**
 * A task run on a timeline: started at its start time, stepped with values from 0 to 1, then
 * stopped.
 */
public interface TimelineTask {
    long getStartTime();

    void start();

    void step(double t);

    void stop();
}
