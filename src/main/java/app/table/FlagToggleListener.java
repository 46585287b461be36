package app.table;

import app.timeline.TimelineEvent;
import app.timeline.TimelineListener;

class FlagToggleListener implements TimelineListener {
    private final ModeTracker outer;

    FlagToggleListener(ModeTracker owner0) {
        outer = owner0;
    }

    public void onModeChanged(TimelineEvent inModeTransition) {
        // Type 3 sets the tracker active and type 4 clears it; any other type leaves it unchanged.
        if (inModeTransition.getType() == 3) {
            ModeTracker.setActive(outer, true);
        } else if (inModeTransition.getType() == 4) {
            ModeTracker.setActive(outer, false);
        }
    }
}
