/*
 * Ignores every progress update and end notification it receives.
 */
package app.table;

import app.anim.ProgressListener;

class NoOpListener implements ProgressListener {
    public void onUpdate(double value) {
    }

    public void onEnd(double value) {
    }
}
