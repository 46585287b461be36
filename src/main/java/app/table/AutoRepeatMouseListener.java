/*
 * Fires an action repeatedly while a mouse button is held, using a Swing Timer that starts on
 * press and stops on release. A click also fires the action once directly. The defaults are 300 ms
 * before the first repeat and 60 ms between repeats. The optional client-property keys let the
 * host override both delays at each press.
 */
package app.table;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Action;
import javax.swing.Timer;

class AutoRepeatMouseListener implements MouseListener {

    /**
     * The timer's listener is the action itself, so each tick calls actionPerformed with the
     * timer's own event.
     */
    Timer repeatTimer;

    private final Action action;
    private final int delay;
    private final int initialDelay;
    private final String delayPropertyKey;
    private final String initialDelayPropertyKey;
    private final ComponentHost owner;

    public AutoRepeatMouseListener(final ComponentHost host, final Action repeatedAction) {
        // With null keys, mousePressed skips both lookups and the 60/300 ms defaults stay in
        // force.
        this(host, repeatedAction, null, null);
    }

    public AutoRepeatMouseListener(final ComponentHost host, final Action repeatedAction, final String delayKey, final String initialDelayKey) {
        owner = host;
        delay = 60;
        initialDelay = 300;
        action = repeatedAction;
        delayPropertyKey = delayKey;
        initialDelayPropertyKey = initialDelayKey;
        repeatTimer = new Timer(delay, action);
        repeatTimer.setInitialDelay(initialDelay);
    }

    public void mouseEntered(final MouseEvent e) {
    }

    public void mouseExited(final MouseEvent e) {
    }

    public void mousePressed(final MouseEvent e) {
        // A null or blank key skips the lookup, and a missing or non-Number value leaves the
        // current delay alone; an override, once set, persists into later presses.
        if ((delayPropertyKey != null) && (delayPropertyKey.trim().length() > 0)) {
            Object delayObj = owner.getClientProperty(delayPropertyKey);

            if ((delayObj != null) && (delayObj instanceof Number)) {
                repeatTimer.setDelay(((Number) delayObj).intValue());
            }
        }

        if ((initialDelayPropertyKey != null) && (initialDelayPropertyKey.trim().length() > 0)) {
            Object delayObj = owner.getClientProperty(initialDelayPropertyKey);

            if ((delayObj != null) && (delayObj instanceof Number)) {
                repeatTimer.setInitialDelay(((Number) delayObj).intValue());
            }
        }

        repeatTimer.start();
    }

    public void mouseClicked(final MouseEvent e) {
        // The action receives a null event here, unlike timer ticks, so it must not depend on its
        // event argument.
        action.actionPerformed(null);
    }

    public void mouseReleased(final MouseEvent e) {
        repeatTimer.stop();
    }

}
