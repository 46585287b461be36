/*
 * Runnable that calls update on its ViewUpdater when run, so the update can be passed to anything
 * that executes a Runnable.
 */
package app.table;

class DeferredRefresh implements Runnable {
    private final ViewUpdater owner;

    DeferredRefresh(final ViewUpdater updater) {
        owner = updater;
    }

    public void run() {
        owner.update();
    }
}
