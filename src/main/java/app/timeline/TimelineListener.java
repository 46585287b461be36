/*
 * Callback interface a timeline calls with an event each time its mode changes.
 */
package app.timeline;

/**
 * Told when a timeline changes its mode.
 */
public interface TimelineListener {
    void onModeChanged(TimelineEvent event);
}
