/*
 * Paints one colour, white until set, over the full width and height of the canvas it is bound to.
 */
package app.table;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Fills the whole area of the canvas it is bound to with one colour, alpha included.
 */
public class BackgroundPaint implements Paint
{
    private Canvas canvas;
    private Color color = Color.WHITE;

    public BackgroundPaint(Canvas canvas)
    {
        this.canvas = canvas;
    }

    public void setCanvas(Canvas canvas)
    {
        this.canvas = canvas;
    }

    public void setColor(Color color)
    {
        this.color = color;
    }

    public void paint(Graphics2D graphics)
    {
        // Works on a copy of the graphics, so the composite and colour set here never reach the
        // caller; the finally disposes of the copy even when filling throws.
        Graphics2D g = (Graphics2D) graphics.create();
        try {
            // Src replaces the pixels, so a translucent colour stays translucent.
            g.setComposite(AlphaComposite.Src);
            g.setColor(color);
            g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
        } finally {
            g.dispose();
        }
    }
}
