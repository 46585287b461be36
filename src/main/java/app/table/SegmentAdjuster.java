/*
 * Static helpers that keep an edge's end segments axis-parallel by moving or adding bend points.
 * MODE_FIRST puts the end bend at the given end's x and the neighbour's y, and MODE_SECOND puts it
 * at the neighbour's x and the end's y. MODE_ALL picks between them by which offset is larger, and
 * MODE_NONE only reports that choice. adjustEnd and adjustEndMode feed the end node's anchor
 * position into adjustEndAtMode. adjustControlPoints moves one bend, drags its neighbours along
 * and clamps the first and last bends to their anchors.
 */
package app.table;

class SegmentAdjuster
{
    static final byte MODE_NONE   = 0;
    static final byte MODE_FIRST  = 1;
    static final byte MODE_SECOND = 2;
    static final byte MODE_ALL    = 3;
    
    private SegmentAdjuster()
    {
    }
    
    static void adjustEnd(Canvas canvas, EdgeRealizerContext edge, boolean atSource)
    {
        adjustEndMode(canvas, edge, atSource, MODE_ALL);
    }
    
    /**
     * Returns the mode that was applied or, under MODE_NONE, the one that would be.
     */
    static byte adjustEndMode(Canvas canvas, EdgeRealizerContext edge, boolean atSource, byte mode)
    {
        Anchor anchor = atSource ? edge.sourceAnchor() : edge.targetAnchor();
        GraphView node = atSource ? edge.sourceNode() : edge.targetNode();
        return adjustEndAtMode(canvas, edge, anchor.anchorX(node), anchor.anchorY(node), atSource, mode);
    }
    
    static void adjustControlPoints(EdgeRealizerContext edge, int index, double x, double y)
    {
        boolean flag = GraphView.flowFlag;
        if(index == 0)
        {
            ControlPoint point = edge.firstPoint();
            Anchor anchor = edge.sourceAnchor();
            GraphView node = edge.sourceNode();
            double anchorX = anchor.anchorX(node);
            double anchorY = anchor.anchorY(node);
            // The first bend stays in line with the source anchor on the axis it is already
            // farther along: with anchor (0,0) and bend (30,10), 30 > 10, so y becomes 0.
            if(Math.abs(point.x() - anchorX) > Math.abs(point.y() - anchorY))
            {
                y = anchorY;
                if(flag)
                {
                    x = anchorX;
                }
            }
            else
            {
                x = anchorX;
            }
        }
        
        // With a single bend, index 0 is also the last index, so both clamps apply.
        if(index == edge.pointCount() - 1)
        {
            ControlPoint point = edge.lastPoint();
            Anchor anchor = edge.targetAnchor();
            GraphView node = edge.targetNode();
            double anchorX = anchor.anchorX(node);
            double anchorY = anchor.anchorY(node);
            if(Math.abs(point.x() - anchorX) > Math.abs(point.y() - anchorY))
            {
                y = anchorY;
                if(flag)
                {
                    x = anchorX;
                }
            }
            else
            {
                x = anchorX;
            }
        }
        
        ControlPoint current = edge.pointAt(index);
        ControlPoint neighbor;
        if(index > 0)
        {
            neighbor = edge.pointAt(index - 1);
            // Orientation is judged from the current bend's old position, which is why current
            // moves last. A neighbour that lies more vertically than horizontally from it takes
            // the new x, keeping that segment vertical; otherwise it takes the new y.
            if(Math.abs(neighbor.x() - current.x()) < Math.abs(neighbor.y() - current.y()))
            {
                neighbor.setPosition(x, neighbor.y());
                if(flag)
                {
                    neighbor.setPosition(neighbor.x(), y);
                }
            }
            else
            {
                neighbor.setPosition(neighbor.x(), y);
            }
        }
        
        if(index < edge.pointCount() - 1)
        {
            neighbor = edge.pointAt(index + 1);
            if(Math.abs(neighbor.x() - current.x()) < Math.abs(neighbor.y() - current.y()))
            {
                neighbor.setPosition(x, neighbor.y());
                if(flag)
                {
                    neighbor.setPosition(neighbor.x(), y);
                }
            }
            else
            {
                neighbor.setPosition(neighbor.x(), y);
            }
        }
        
        current.setPosition(x, y);
    }
    
    static void adjustEndAt(Canvas canvas, EdgeRealizerContext edge, double x, double y, boolean atSource)
    {
        adjustEndAtMode(canvas, edge, x, y, atSource, MODE_ALL);
    }
    
    static byte adjustEndAtMode(Canvas canvas, EdgeRealizerContext edge, double x, double y, boolean atSource, byte mode)
    {
        double otherX;
        double otherY;
        if(edge.pointCount() > 0)
        {
            // With bends present, the end bend is aligned against its next bend, or against the
            // opposite end's anchor when it is the only one.
            ControlPoint endPoint = atSource ? edge.firstPoint() : edge.lastPoint();
            if(edge.pointCount() > 1)
            {
                ControlPoint neighbor = edge.pointAt(atSource ? 1 : edge.pointCount() - 2);
                otherX = neighbor.x();
                otherY = neighbor.y();
            }
            else
            {
                Anchor anchor = atSource ? edge.targetAnchor() : edge.sourceAnchor();
                GraphView node = atSource ? edge.targetNode() : edge.sourceNode();
                otherX = anchor.anchorX(node);
                otherY = anchor.anchorY(node);
            }
            
            double endX = endPoint.x();
            double endY = endPoint.y();
            // Under MODE_ALL, ties go to MODE_SECOND. Example: end (0,0), bend (10,40), neighbour
            // (12,50) give offsets 2 and 10, so the bend moves to (12,0).
            if(MODE_FIRST != mode && (MODE_SECOND == mode || !(Math.abs(endX - otherX) > Math.abs(endY - otherY))))
            {
                if(MODE_NONE != mode)
                {
                    endPoint.setPosition(otherX, y);
                }
                
                return MODE_SECOND;
            }
            else
            {
                if(MODE_NONE != mode)
                {
                    endPoint.setPosition(x, otherY);
                }
                
                return MODE_FIRST;
            }
        }
        else
        {
            Anchor anchor = atSource ? edge.targetAnchor() : edge.sourceAnchor();
            GraphView node = atSource ? edge.targetNode() : edge.sourceNode();
            otherX = anchor.anchorX(node);
            otherY = anchor.anchorY(node);
            double deltaX = otherX - x;
            double deltaY = otherY - y;
            // With no bends, two are added halfway between the ends, unless the ends already line
            // up on the chosen axis.
            if(MODE_FIRST != mode && (MODE_SECOND == mode || !(Math.abs(deltaX) > Math.abs(deltaY))))
            {
                if(MODE_NONE != mode && x != otherX)
                {
                    double middleY = snapValue(canvas, y + 0.5 * deltaY);
                    edge.addPoint(atSource ? x : otherX, middleY);
                    edge.addPoint(atSource ? otherX : x, middleY);
                }
                
                return MODE_SECOND;
            }
            else
            {
                if(MODE_NONE != mode && y != otherY)
                {
                    double middleX = snapToGrid(canvas, x + 0.5 * deltaX);
                    edge.addPoint(middleX, atSource ? y : otherY);
                    edge.addPoint(middleX, atSource ? otherY : y);
                }
                
                return MODE_FIRST;
            }
        }
    }
    
    /**
     * Rounds to the nearest multiple of the grid spacing, with halves going up: 47 at spacing 10
     * gives floor(5.2)*10 = 50, and -45 gives floor(-4.0)*10 = -40. A null canvas or a disabled
     * grid returns the value unchanged.
     */
    protected static double snapToGrid(Canvas canvas, double value)
    {
        if(canvas != null && canvas.isGridEnabled())
        {
            double spacing = canvas.getGridSpacing();
            return Math.floor(value / spacing + 0.5D) * spacing;
        }
        return value;
    }
    
    /**
     * Same rounding as snapToGrid; adjustEndAtMode uses it for the shared middle y of the two
     * added bends.
     */
    protected static double snapValue(Canvas canvas, double value)
    {
        if(canvas != null && canvas.isGridEnabled())
        {
            double spacing = canvas.getGridSpacing();
            return Math.floor(value / spacing + 0.5D) * spacing;
        }
        return value;
    }
}
