/*
 * Holds one edge's view. Its end points are stored as offsets from the centres of its end node
 * views, so they follow the nodes when those move. It also keeps bend points in world coordinates,
 * one label text and a list of EdgeLabel objects. Once a Document has bound it, sourceNode and
 * targetNode find the node views through that document. getSourcePoint, getPath, updateBounds and
 * paint all depend on that binding.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import app.graph.Edge;

/**
 * The view of one edge: its end points (offsets from the centres of its end nodes), its bends,
 * its label text and colour, and how it paints. A {@link Document} binds each one to its edge.
 * A {@link LayoutProfile} applied to it builds its path.
 */
public class EdgeRealizerContext extends ProfiledElement
{
    private Document document;
    private Edge edge;
    private final Point2D.Double sourceOffset = new Point2D.Double();
    private final Point2D.Double targetOffset = new Point2D.Double();
    /**
     * This is a raw list of Point2D.Double. getBend and pointAt hand out these same objects, so a
     * caller can move a bend in place.
     */
    private final List bends = new ArrayList();
    private String labelText = "";
    private Color lineColor = Color.BLACK;
    private boolean visible = true;
    /**
     * Every EdgeLabel stored here has its realizer set back to this view by addLabel.
     */
    private final List labels = new ArrayList();

    public EdgeRealizerContext()
    {
    }

    public EdgeRealizerContext(EdgeRealizerContext source)
    {
        // Offsets and bend coordinates go into new points, so the two views share no geometry. The
        // copy is not bound: document and edge stay null until bind is called.
        sourceOffset.setLocation(source.sourceOffset);
        targetOffset.setLocation(source.targetOffset);
        for (int i = 0; i < source.bends.size(); i++) {
            Point2D p = (Point2D) source.bends.get(i);
            bends.add(new Point2D.Double(p.getX(), p.getY()));
        }
        labelText = source.labelText;
        lineColor = source.lineColor;
        visible = source.visible;
        // The copy takes over the source's profile; the labels below are copied through
        // EdgeLabel.copy and then added.
        setProfile(this, getProfile(source));
        for (int i = 0; i < source.labels.size(); i++) {
            addLabel(((EdgeLabel) source.labels.get(i)).copy());
        }
    }

    void bind(Document document, Edge edge)
    {
        this.document = document;
        this.edge = edge;
    }

    public Edge getEdge()
    {
        return edge;
    }

    /**
     * This needs bind first, because with document still null the call throws a
     * NullPointerException.
     */
    public GraphView sourceNode()
    {
        return document.getView(edge.source());
    }

    public GraphView targetNode()
    {
        return document.getView(edge.target());
    }

    public GraphView getSourceRealizer()
    {
        return sourceNode();
    }

    public GraphView getTargetRealizer()
    {
        return targetNode();
    }

    /**
     * A new label of this view; {@link #addLabel} adds it.
     */
    public EdgeLabel createLabel()
    {
        // This only sets the back reference. The label is not in the labels list until it is
        // passed to addLabel.
        EdgeLabel label = new EdgeLabel();
        label.realizer = this;
        return label;
    }

    public void addLabel(EdgeLabel label)
    {
        label.realizer = this;
        labels.add(label);
    }

    public int labelCount()
    {
        return labels.size();
    }

    public EdgeLabel getLabel(int index)
    {
        return (EdgeLabel) labels.get(index);
    }

    /**
     * The source end in world coordinates.
     */
    public Point2D getSourcePoint()
    {
        GraphView v = sourceNode();
        // An offset of (0,0) puts the end at the node centre. For example, a node at (10,20) of
        // size 30×30 with offset (5,0) gives the point (30,35).
        return new Point2D.Double(v.getCenterX() + sourceOffset.x, v.getCenterY() + sourceOffset.y);
    }

    public Point2D getTargetPoint()
    {
        GraphView v = targetNode();
        return new Point2D.Double(v.getCenterX() + targetOffset.x, v.getCenterY() + targetOffset.y);
    }

    /**
     * Sets the source end as an offset from the source node's centre.
     */
    public void setSourceOffset(double dx, double dy)
    {
        sourceOffset.setLocation(dx, dy);
    }

    public void setTargetOffset(double dx, double dy)
    {
        targetOffset.setLocation(dx, dy);
    }

    public int bendCount()
    {
        return bends.size();
    }

    public Point2D getBend(int index)
    {
        return (Point2D) bends.get(index);
    }

    public void addBend(double x, double y)
    {
        bends.add(new Point2D.Double(x, y));
    }

    public Anchor sourceAnchor()
    {
        return new Anchor(sourceOffset);
    }

    public Anchor targetAnchor()
    {
        return new Anchor(targetOffset);
    }

    /**
     * This counts bends only, matching the indices of pointAt; the two end points are not counted.
     */
    public int pointCount()
    {
        return bends.size();
    }

    /**
     * The bend at the index; moving the point moves the bend.
     */
    public ControlPoint pointAt(int index)
    {
        return new ControlPoint(getBend(index));
    }

    public ControlPoint firstPoint()
    {
        // This needs at least one bend. With none, getBend throws an IndexOutOfBoundsException;
        // lastPoint does the same, since it asks for index -1.
        return pointAt(0);
    }

    public ControlPoint lastPoint()
    {
        return pointAt(bends.size() - 1);
    }

    public void addPoint(double x, double y)
    {
        addBend(x, y);
    }

    public String getLabelText()
    {
        return labelText;
    }

    public void setLabelText(String text)
    {
        labelText = text == null ? "" : text;
    }

    public Color getLineColor()
    {
        return lineColor;
    }

    public void setLineColor(Color color)
    {
        lineColor = color;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    /**
     * The line from the source point over the bends to the target point, built by the path
     * calculator of the view's profile when it has one.
     */
    public GeneralPath getPath()
    {
        GeneralPath path = new GeneralPath();
        Point2D s = getSourcePoint();
        if (getProfile(this) != null) {
            // The strategy gets a separate list filled with the bends, so adding to or reordering
            // that list leaves this view's own list alone.
            PointList points = new PointList();
            points.addAll(bends);
            // The path kind that route returns is dropped; only the path it builds is used.
            getProfile(this).pathCalculator.route(this, points, path, s, getTargetPoint());
            return path;
        }
        // Without a profile the path is straight segments from the source through each bend in
        // order to the target.
        path.moveTo((float) s.getX(), (float) s.getY());
        for (int i = 0; i < bends.size(); i++) {
            Point2D p = (Point2D) bends.get(i);
            path.lineTo((float) p.getX(), (float) p.getY());
        }
        Point2D t = getTargetPoint();
        path.lineTo((float) t.getX(), (float) t.getY());
        return path;
    }

    /**
     * Shows the document anew after the view's profile changed.
     */
    public void update()
    {
        // A view that was never bound has no document to refresh.
        if (document != null) {
            document.updateViews();
        }
    }

    /**
     * Adds the path's bounds to the given rectangle; one of negative width is taken as unset.
     */
    public void updateBounds(Rectangle2D bounds)
    {
        Rectangle2D r = getPath().getBounds2D();
        // A caller can start with a rectangle of negative width and fold in edges and nodes one by
        // one, with no special first case.
        if (bounds.getWidth() < 0) {
            bounds.setRect(r);
        } else {
            bounds.add(r);
        }
    }

    /**
     * Draws the line and, at the middle of its middle segment, the label.
     */
    public void paint(Graphics2D graphics)
    {
        // A null line colour hides the edge just as visible=false does, and the label is skipped
        // too.
        if (!visible || lineColor == null) {
            return;
        }
        graphics.setColor(lineColor);
        graphics.setStroke(new BasicStroke(1));
        graphics.draw(getPath());
        if (labelText.length() > 0) {
            // the middle segment runs from point k to point k + 1 of source, bends..., target
            int k = bends.size() / 2;
            // With three bends, k is 1 and the label sits midway between bend 0 and bend 1. With
            // no bends, k is 0 and the source and target points are used.
            Point2D a = k == 0 ? getSourcePoint() : getBend(k - 1);
            Point2D b = k == bends.size() ? getTargetPoint() : getBend(k);
            graphics.setFont(new Font("Dialog", Font.PLAIN, 12));
            // drawString places the baseline's left end at the midpoint, so the text runs right
            // and up from it rather than being centred.
            graphics.drawString(labelText, (float) ((a.getX() + b.getX()) / 2), (float) ((a.getY() + b.getY()) / 2));
        }
    }
}
