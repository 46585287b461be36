/*
 * Records a view's location when created and serves it as a PointValue. reset moves the view to
 * the origin and shows it. restore moves the view back to the recorded location but does not
 * change its visibility.
 */
package app.table;

import app.anim.PointValue;

final class ViewStateSnapshot implements PointValue, Restorable {
    private final double savedX;
    private final double savedY;
    private final GraphView view;
    private final ViewStateManager manager;

    ViewStateSnapshot(final ViewStateManager manager, final GraphView view) {
        this.manager = manager;
        this.savedX = view.getX();
        this.savedY = view.getY();
        this.view = view;
    }

    public double getSavedX() {
        return savedX;
    }

    public double getSavedY() {
        return savedY;
    }

    public void reset() {
        view.setLocation(0, 0);
        view.setVisible(true);
    }

    public void restore() {
        view.setLocation(savedX, savedY);
    }
}
