/*
 * Reports a timeline's mode change as an int type that is set once at construction.
 */
package app.timeline;

/**
 * A mode change of a timeline, told by its type.
 */
public class TimelineEvent {
    private final int type;

    public TimelineEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
