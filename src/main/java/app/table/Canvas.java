/*
 * Turns a document's active graph into pixels. paint draws the background in device coordinates,
 * then scales by zoom and translates by the negative view point, so that edges, visible nodes and
 * added drawables are drawn in world coordinates. The view point, zoom and size together fix the
 * visible world area, and getCenter and setCenter convert between the view point and the centre. A
 * paintingSelection flag, set only for the duration of a paint call, lets showsSelection report
 * whether selection is being drawn.
 */
package app.table;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import app.graph.EdgeCursor;
import app.graph.NodeCursor;

/**
 * A view of a {@link Document}: a device area of the given size that shows the world from the
 * view point (the world point at its top-left corner) at the given zoom. It paints its
 * background, then the edges, then the nodes of the document's active graph, then the
 * drawables added to it, onto a Graphics2D.
 */
public class Canvas implements app.animation.Animatable
{
    private static final Color SELECTION_COLOR = new Color(0, 0, 255);

    private Document document;
    private double zoom = 1;
    private double viewX;
    private double viewY;
    private int width = 640;
    private int height = 480;
    private Paint background;
    private final RenderingHints renderingHints = new RenderingHints(null);
    private int viewState;
    private boolean paintingSelection;
    private final java.util.List drawables = new java.util.ArrayList();
    private final java.util.List widgets = new java.util.ArrayList();
    /** Edits snap to a grid of this spacing while gridEnabled is set. */
    boolean gridEnabled;
    double gridSpacing = 10;

    public Canvas(Document document)
    {
        this.document = document;
        // The default background is bound back to this canvas, so it fills this canvas's current
        // width and height.
        background = new BackgroundPaint(this);
    }

    public Document getDocument()
    {
        return document;
    }

    public Document document()
    {
        return document;
    }

    /**
     * The graph this canvas shows: its document's active graph.
     */
    public app.graph.Graph getGraph()
    {
        return document.getActiveGraph();
    }

    public double getZoom()
    {
        return zoom;
    }

    public void setZoom(double zoom)
    {
        this.zoom = zoom;
    }

    /**
     * The world point shown at the top-left corner, truncated.
     */
    public Point getViewPoint()
    {
        // Casting truncates toward zero, so a view point of (12.9, -3.7) reads as (12, -3).
        return new Point((int) viewX, (int) viewY);
    }

    public void setViewPoint(int x, int y)
    {
        setViewPoint2D(x, y);
    }

    public void setViewPoint2D(double x, double y)
    {
        viewX = x;
        viewY = y;
    }

    /**
     * The world point shown at the centre.
     */
    public Point2D getCenter()
    {
        // Half the device size divided by zoom gives half the visible world size: at 640 by 480,
        // zoom 2 and view point (100, 50), the centre is (260, 170).
        return new Point2D.Double(viewX + width / 2.0 / zoom, viewY + height / 2.0 / zoom);
    }

    public Point2D location()
    {
        return getCenter();
    }

    public void setCenter(double x, double y)
    {
        // Inverts getCenter, so passing the centre just read leaves the view point unchanged. It
        // uses the current size and zoom, so set those first.
        setViewPoint2D(x - width / 2.0 / zoom, y - height / 2.0 / zoom);
    }

    public Dimension getCanvasSize()
    {
        return new Dimension(width, height);
    }

    public void setSize(int width, int height)
    {
        this.width = width;
        this.height = height;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public Paint getBackground()
    {
        return background;
    }

    public void setBackground(Paint background)
    {
        this.background = background;
    }

    /**
     * The canvas's own hints: changes to the returned object apply to later painting.
     */
    public RenderingHints getRenderingHints()
    {
        return renderingHints;
    }

    /**
     * Stores nothing: interaction only concerns a user interface, which this library has not.
     */
    public void setInteractive(boolean interactive)
    {
    }

    /**
     * The view state as last set (0 at first), for copying to another canvas; it does not change
     * what is painted.
     */
    public int getViewState()
    {
        return viewState;
    }

    public void setViewState(int viewState)
    {
        this.viewState = viewState;
    }

    /**
     * Whether the given document's canvas is painting with the selection.
     */
    static boolean showsSelection(Document document)
    {
        // Null-safe in both steps: no document or no canvas gives false.
        Canvas canvas = document == null ? null : document.getCanvas();
        return canvas != null && canvas.paintingSelection;
    }

    public boolean isGridEnabled()
    {
        return gridEnabled;
    }

    public double getGridSpacing()
    {
        return gridSpacing;
    }

    /**
     * The widgets of the canvas's user interface, in the order they were added.
     */
    public java.util.Iterator widgets()
    {
        return widgets.iterator();
    }

    public void addWidget(Widget widget)
    {
        widgets.add(widget);
    }

    /**
     * Adds something painted in world space over the document.
     */
    void addDrawable(Drawable drawable)
    {
        drawables.add(drawable);
    }

    void removeDrawable(Drawable drawable)
    {
        drawables.remove(drawable);
    }

    /**
     * Paints the background in device space, then the edges and nodes of the active graph in
     * world space, and the selection (selected edges in blue, handles of selected nodes) only when
     * asked to.
     */
    public void paint(Graphics2D graphics, boolean paintSelection)
    {
        Graphics2D g = (Graphics2D) graphics.create();
        // The previous flag is saved and restored in finally, so the flag is true only inside this
        // call and a nested paint leaves the outer value intact.
        boolean before = paintingSelection;
        paintingSelection = paintSelection;
        try {
            // Hints are added, not replaced, so those already on the caller's graphics stay unless
            // the canvas's hints override them.
            g.addRenderingHints(renderingHints);
            if (background != null) {
                background.paint(g);
            }
            // Scale comes before translate, so a world x lands at (x - viewX) * zoom in device
            // space.
            g.scale(zoom, zoom);
            g.translate(-viewX, -viewY);
            // An active graph that is a Document is drawn from its own views; any other active
            // graph falls back to this canvas's document.
            Document shown = document.getActiveGraph() instanceof Document ? (Document) document.getActiveGraph() : document;
            for (EdgeCursor c = shown.edges(); c.ok(); c.next()) {
                EdgeRealizerContext edge = shown.getEdgeView(c.edge());
                // The edge's own colour is saved and put back after painting, so selection blue is
                // used only for this frame.
                Color color = edge.getLineColor();
                if (paintSelection && shown.isSelected(c.edge())) {
                    edge.setLineColor(SELECTION_COLOR);
                }
                edge.paint(g);
                edge.setLineColor(color);
            }
            for (NodeCursor c = shown.nodes(); c.ok(); c.next()) {
                GraphView view = shown.getView(c.node());
                // Hidden node views are skipped, while every edge is drawn by the loop above.
                if (view.isVisible()) {
                    view.paint(g);
                }
            }
            for (int i = 0; i < drawables.size(); i++) {
                ((Drawable) drawables.get(i)).paint(g);
            }
        } finally {
            paintingSelection = before;
            g.dispose();
        }
    }
}
