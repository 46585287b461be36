/*
 * Switches the owning ModeTracker's active flag from timeline events: type 3 turns it on, type 4
 * turns it off, and every other type leaves it unchanged.
 */
package app.table;

import app.timeline.TimelineEvent;
import app.timeline.TimelineListener;

class FlagToggleListener implements TimelineListener {
    private final ModeTracker owner;

    FlagToggleListener(ModeTracker tracker) {
        owner = tracker;
    }

    public void onModeChanged(TimelineEvent event) {
        if (event.getType() == 3) {
            ModeTracker.setActive(owner, true);
        } else if (event.getType() == 4) {
            ModeTracker.setActive(owner, false);
        }
    }
}
