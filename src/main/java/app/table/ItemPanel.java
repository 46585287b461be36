/*
 * A Swing panel bound to a single canvas, with static helpers to read that canvas and to redraw
 * the panel.
 */
package app.table;

import javax.swing.JPanel;

/**
 * A panel listing the items of the graph a canvas shows.
 */
class ItemPanel extends JPanel {
    private final Canvas view;

    ItemPanel(Canvas view) {
        this.view = view;
    }

    static Canvas viewOf(ItemPanel panel) {
        return panel.view;
    }

    static void refresh(ItemPanel panel) {
        // Revalidates before repainting, so the panel is laid out again before it is drawn.
        panel.revalidate();
        panel.repaint();
    }
}
