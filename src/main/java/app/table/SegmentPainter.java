/*
 * Callback pair that draws an edge's segments, called separately for the back and front layers
 * with the selection state passed in.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public interface SegmentPainter
{
    void drawFront(EdgeRealizerContext edge, PointList points, GeneralPath path, Graphics2D graphics, boolean selected);
    
    void drawBack(EdgeRealizerContext edge, PointList points, GeneralPath path, Graphics2D graphics, boolean selected);
}
