/*
 * Holds a node's view: a rectangle (top-left corner plus size), label text, three colours,
 * visibility, insets and a style byte. Geometry, painting and hit tests work on their own, while
 * isSelected, showsHandles and getOutline need the Document set by bind. paint draws the handles
 * first and then paintNode, which runs paintBack followed by paintFront, so the fill covers the
 * inner part of each handle. writeData and readData must keep the same field order, because the
 * stream carries no field names.
 */
package app.table;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import app.graph.AnchorList;
import app.graph.Node;
import app.layout.NodeLayout;

/**
 * The view of one node: its bounds, label text and colours, how it paints and its hit test.
 * A {@link Document} binds each view to its node.
 */
public class GraphView implements NodeLayout
{
    /** Stays false. */
    static boolean flowFlag;

    private Document document;
    private Node node;
    private double x;
    private double y;
    /**
     * A new view starts 30×30 with its corner at (0,0).
     */
    private double width = 30;
    private double height = 30;
    private String labelText = "";
    private Color fillColor = new Color(255, 204, 0);
    private Color lineColor = Color.BLACK;
    private Color labelColor = Color.BLACK;
    private boolean visible = true;
    /** Space kept free inside a group's border: left, top, right and bottom as x, y, width and height. */
    private Rectangle2D.Double insets = new Rectangle2D.Double();

    public GraphView()
    {
    }

    /**
     * A copy of the source's geometry, insets, label, colours and style type, bound to no node.
     */
    public GraphView(GraphView source)
    {
        // Values are copied, with insets cloned so the two views do not share that rectangle. The
        // colours are shared, and document and node stay null until bind is called.
        x = source.x;
        y = source.y;
        width = source.width;
        height = source.height;
        labelText = source.labelText;
        fillColor = source.fillColor;
        lineColor = source.lineColor;
        labelColor = source.labelColor;
        visible = source.visible;
        insets = (Rectangle2D.Double) source.insets.clone();
        styleType = source.styleType;
    }

    /**
     * This copies the argument, not this view; the result is bound to no node.
     */
    public GraphView createCopy(GraphView view)
    {
        return new GraphView(view);
    }

    void bind(Document document, Node node)
    {
        this.document = document;
        this.node = node;
    }

    void initLabel(String label)
    {
        // Unlike setLabelText, this stores the argument as given, without turning null into an
        // empty string.
        labelText = label;
    }

    public Document getDocument()
    {
        return document;
    }

    public Node getNode()
    {
        return node;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getWidth()
    {
        return width;
    }

    public double getHeight()
    {
        return height;
    }

    public double getCenterX()
    {
        // The centre is computed, not stored. For example, x=10 with width=30 gives 25.
        return x + width / 2;
    }

    public double getCenterY()
    {
        return y + height / 2;
    }

    public void setLocation(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public void setCenter(double x, double y)
    {
        // This uses the current size, so set the size first when both change. For example, a 30×30
        // view centred at (50,50) gets its corner at (35,35).
        setLocation(x - width / 2, y - height / 2);
    }

    public void setSize(double width, double height)
    {
        this.width = width;
        this.height = height;
    }

    public void setFrame(double x, double y, double width, double height)
    {
        setLocation(x, y);
        setSize(width, height);
    }

    public Rectangle2D.Double getBounds()
    {
        // A new rectangle is made on each call, so callers may change it freely.
        return new Rectangle2D.Double(x, y, width, height);
    }

    /**
     * Adds this view's bounds to the given rectangle; one of negative width is taken as unset.
     */
    public void updateBounds(Rectangle2D bounds)
    {
        // This follows the same convention as EdgeRealizerContext.updateBounds, so node and edge
        // bounds can go into one rectangle.
        if (bounds.getWidth() < 0) {
            bounds.setRect(getBounds());
        } else {
            bounds.add(getBounds());
        }
    }

    public Rectangle2D.Double getInsets()
    {
        // This returns the live rectangle, so changing it changes this view's insets.
        return insets;
    }

    public void setInsets(Rectangle2D.Double insets)
    {
        // The caller's rectangle itself is stored, not a copy.
        this.insets = insets;
    }

    public String getLabelText()
    {
        return labelText;
    }

    public void setLabelText(String text)
    {
        labelText = text == null ? "" : text;
    }

    public void setText(String text)
    {
        setLabelText(text);
    }

    public Color getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(Color color)
    {
        fillColor = color;
    }

    public Color getLineColor()
    {
        return lineColor;
    }

    public void setLineColor(Color color)
    {
        lineColor = color;
    }

    public Color getLabelColor()
    {
        return labelColor;
    }

    public void setLabelColor(Color color)
    {
        labelColor = color;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }

    public boolean isSelected()
    {
        // A view with no document or no node never counts as selected.
        return document != null && node != null && document.isSelected(node);
    }

    public boolean containsPoint(double px, double py)
    {
        // The border counts as inside, so a point exactly on the right or bottom edge still hits.
        return px >= x && py >= y && px <= x + width && py <= y + height;
    }

    /**
     * Paints the handles when they show, then the shape and the label, when the view is visible.
     */
    public void paint(Graphics2D graphics)
    {
        if (visible) {
            if (showsHandles(this, graphics)) {
                paintDecoration(graphics);
            }
            paintNode(graphics);
        }
    }

    public void paintNode(Graphics2D graphics)
    {
        paintBack(graphics);
        paintFront(graphics);
    }

    /**
     * Fills and outlines the node's rectangle.
     */
    public void paintBack(Graphics2D graphics)
    {
        Rectangle2D r = getBounds();
        if (fillColor != null) {
            graphics.setColor(fillColor);
            graphics.fill(r);
        }
        if (lineColor != null) {
            graphics.setColor(lineColor);
            graphics.setStroke(new BasicStroke(1));
            graphics.draw(r);
        }
    }

    /**
     * Draws the label text centred in the node.
     */
    public void paintFront(Graphics2D graphics)
    {
        // Empty text has nothing to draw, and a null label colour hides the label.
        if (labelText.length() == 0 || labelColor == null) {
            return;
        }
        graphics.setColor(labelColor);
        graphics.setFont(new Font("Dialog", Font.PLAIN, 12));
        FontMetrics metrics = graphics.getFontMetrics();
        // The text is centred across by half the string width. Vertically, the baseline drops by
        // half of ascent minus descent below the centre. For example, ascent 12 and descent 3 put
        // the baseline 4.5 below the centre.
        float tx = (float) (getCenterX() - metrics.stringWidth(labelText) / 2.0);
        float ty = (float) (getCenterY() + (metrics.getAscent() - metrics.getDescent()) / 2.0);
        graphics.drawString(labelText, tx, ty);
    }

    /**
     * Set only by setStyleType, the copy constructor and readData; this class never reads it for
     * painting.
     */
    private byte styleType;

    /**
     * The points edges may attach to: the centre.
     */
    public AnchorList getAnchor(double resolution)
    {
        // This always gives a single anchor at the current centre; resolution is not used.
        AnchorList anchors = new AnchorList();
        anchors.add(new Point2D.Double(getCenterX(), getCenterY()));
        return anchors;
    }

    public byte getStyleType()
    {
        return styleType;
    }

    public void setStyleType(byte styleType)
    {
        this.styleType = styleType;
    }

    /**
     * Where the point lies: 0 within the bounds, else the {@link Rectangle2D#outcode} bits.
     */
    public byte getPosition(double px, double py)
    {
        // The outcode bits are OUT_LEFT 1, OUT_TOP 2, OUT_RIGHT 4 and OUT_BOTTOM 8. A point above
        // and to the left of the view gives 3. A point on the border gives 0, which matches
        // containsPoint.
        return (byte) getBounds().outcode(px, py);
    }

    /**
     * Whether the rectangle with the corners (x1,y1) and (x2,y2) meets the bounds; if so, a
     * non-null result gets the centre of the overlap.
     */
    public boolean intersectsRect(double x1, double y1, double x2, double y2, Point2D result)
    {
        Rectangle2D r = new Rectangle2D.Double();
        // setFrameFromDiagonal accepts the two corners in either order.
        r.setFrameFromDiagonal(x1, y1, x2, y2);
        // intersect writes the overlap into r, and when there is none, its width or height comes
        // out negative. A rectangle that only touches the border gives 0 and counts as meeting.
        Rectangle2D.intersect(r, getBounds(), r);
        if (r.getWidth() < 0 || r.getHeight() < 0) {
            return false;
        }
        if (result != null) {
            result.setLocation(r.getCenterX(), r.getCenterY());
        }
        return true;
    }

    /**
     * An event whose data is the view's outline, its bounds.
     */
    public GraphEvent getOutline()
    {
        // The event has the document as its graph, type 0 and a fresh bounds rectangle as data.
        return new GraphEvent(document, 0, getBounds());
    }

    /**
     * Whether the view shows its handles: when it is selected and its canvas paints the selection.
     */
    boolean showsHandles(GraphView view, Graphics2D graphics)
    {
        // Selection is read through the argument view's document; graphics is not consulted.
        return view.isSelected() && Canvas.showsSelection(view.getDocument());
    }

    /**
     * Paints the handles at the corners.
     */
    public void paintDecoration(Graphics2D graphics)
    {
        graphics.setColor(Color.DARK_GRAY);
        for (int i = 0; i < 4; i++) {
            // i%2 picks the left or right side and i/2 the top or bottom. Each 5×5 square starts 2
            // before its corner, so it covers that corner point.
            graphics.fill(new Rectangle2D.Double(x + (i % 2) * width - 2, y + (i / 2) * height - 2, 5, 5));
        }
    }

    /** The base view paints no overlay and no decoration in front. */
    boolean shouldPaintOverlay(Graphics2D graphics, boolean sloppy)
    {
        return false;
    }

    void paintOverlay(Graphics2D graphics)
    {
    }

    boolean shouldPaintDecorationFront(Graphics2D graphics, boolean sloppy)
    {
        return false;
    }

    void paintDecorationFront(Graphics2D graphics)
    {
    }

    /** The base view has no editor and makes no handles. */
    public Editor getEditor()
    {
        return null;
    }

    public Host asHost()
    {
        return null;
    }

    /**
     * Lays the view out after its configuration changed; the base view has nothing to lay out.
     */
    void configurationChanged()
    {
        // This goes through updateLayout, which is empty here, so overriding updateLayout gives a
        // subclass its reaction to a configuration change.
        updateLayout();
    }

    void revalidateRealizer()
    {
        // fireUpdate is empty in this class, so revalidation has an effect only where a subclass
        // overrides it.
        fireUpdate();
    }

    void updateLayout()
    {
    }

    protected void fireUpdate()
    {
    }

    /**
     * Writes the view's own state: geometry, label, colours, visibility and style type.
     */
    public void writeData(ObjectOutputStream out) throws IOException
    {
        // The fields are written as x, y, width, height, label, fill, line and label colour,
        // visibility, then style byte, and readData must read them back in exactly this order.
        // Insets, document and node are not part of the stream.
        out.writeDouble(x);
        out.writeDouble(y);
        out.writeDouble(width);
        out.writeDouble(height);
        // writeUTF allows at most 65535 encoded bytes and throws UTFDataFormatException on a
        // longer label.
        out.writeUTF(labelText);
        out.writeObject(fillColor);
        out.writeObject(lineColor);
        out.writeObject(labelColor);
        out.writeBoolean(visible);
        out.writeByte(styleType);
    }

    public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Java evaluates arguments left to right, so the four doubles land as x, y, width and
        // height in the order they were written.
        setFrame(in.readDouble(), in.readDouble(), in.readDouble(), in.readDouble());
        labelText = in.readUTF();
        fillColor = (Color) in.readObject();
        lineColor = (Color) in.readObject();
        labelColor = (Color) in.readObject();
        visible = in.readBoolean();
        styleType = in.readByte();
    }
}
