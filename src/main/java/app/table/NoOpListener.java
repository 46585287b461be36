package app.table;

import app.anim.ProgressListener;

/**
 * Both callbacks do nothing, whatever value they receive.
 */
class NoOpListener implements ProgressListener {
    public void onUpdate(double anX) {
    }

    public void onEnd(double anX) {
    }
}
