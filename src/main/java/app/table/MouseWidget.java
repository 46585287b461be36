/*
 * A widget that receives a click as press, drag, release and click events.
 */
package app.table;

import java.awt.event.MouseEvent;

/**
 * A widget that takes mouse events.
 */
public interface MouseWidget extends Widget {

    void mousePressed(MouseEvent e);

    void mouseDragged(MouseEvent e);

    void mouseReleased(MouseEvent e);

    void mouseClicked(MouseEvent e);
}
