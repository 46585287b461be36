/*
 * Undoable step that sets one flag on a FeedbackCanvas: redo applies the "on" value and undo
 * applies the "off" value.
 */
package app.table;

final class FlagSetter implements Undoable {

    private final FeedbackCanvas target;
    private final boolean offFlag;
    private final boolean onFlag;

    FlagSetter(final FeedbackCanvas feedbackCanvas, final boolean on) {
        // Example: FlagSetter(c, true) sets the flag to true on redo and to false on undo.
        this(feedbackCanvas, false, on);
    }

    FlagSetter(final FeedbackCanvas feedbackCanvas, final boolean off, final boolean on) {
        target = feedbackCanvas;
        offFlag = off;
        onFlag = on;
    }

    public void undo() {
        target.setFlag(offFlag);
    }

    public void redo() {
        target.setFlag(onFlag);
    }
}
