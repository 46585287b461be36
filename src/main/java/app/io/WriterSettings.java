package app.io;

import app.table.Canvas;
import app.table.Document;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.geom.Rectangle2D;

/**
 * Export settings that applyTo maps onto a target canvas; width only matters with FIT_WIDTH and
 * height only with FIT_SCALE.
 */
public class WriterSettings {

	/**
	 * Indicates to calculate the size of the image from the bounds of the graph model.
	 *
	 * @see #setSizeMode(byte)
	 */
	public static byte MODE_BOUNDS = 0;

	/**
	 * Indicates to calculate the size of the image from the size of the graph canvas.
	 *
	 * @see #setSizeMode(byte)
	 */
	public static byte MODE_DATA = 1;

  /**
   * Uses the size of the source as it is.
   */
  public static byte FIT_NONE = 0;
  /**
   * Keeps the width and derives the height from the aspect ratio of the source.
   */
  public static byte FIT_WIDTH = 1;
  /**
   * Keeps the height and derives the width from the aspect ratio of the source.
   */
  public static byte FIT_SCALE = 2;


	private byte sizeMode = MODE_BOUNDS;
  private byte fitMode = FIT_NONE;

	private int width = 500;
	private int height = 500;
  private int margin = 15;
  private Document graphModel;
  private Canvas graphCanvas;
  private double scale = 1.0;


	public WriterSettings()
	{
		super();		
	}


	/**
	 * Applies the settings to the given canvas
	 * @param canvas the canvas to apply the settings on.
	 */
	public void applyTo( Canvas canvas )
	{		
		// Other size modes keep width, height and the target canvas viewpoint as they are, with
		// zoom 1.
		double w = getWidth();
		double h = getHeight();
		Point p = canvas.getViewPoint();
		double zoom = 1;

		if( getSizeMode() == MODE_BOUNDS ) {
			Rectangle2D bounds = getGraphModel().getBoundingBox().getBounds2D();

      // add margin
      double m = getMargin() / scale;
      bounds.setFrame( bounds.getX() - m, bounds.getY() - m, bounds.getWidth() + 2*m, bounds.getHeight() + 2*m );

      if( getFitMode() == FIT_SCALE ) {
        w = h * bounds.getWidth() / bounds.getHeight();
      } else if( getFitMode() == FIT_WIDTH ) {
        // Example: width 500 and enlarged bounds 200x100 give height 250 and zoom 2.5.
        h = w * bounds.getHeight() / bounds.getWidth();
      } else {
        w = bounds.getWidth();
        h = bounds.getHeight();
      }
			zoom = w / bounds.getWidth();
			// The view starts at the enlarged bounds' top-left corner; the int cast truncates
			// toward zero.
			p = new Point( (int)bounds.getX(), (int)bounds.getY() );
		}	else if( getSizeMode() == MODE_DATA ) {
      Canvas gc = getGraphCanvas();
      Dimension d = gc.getCanvasSize();
      if( getFitMode() == FIT_SCALE ) {
        w = h * d.getWidth() / d.getHeight();
      } else if( getFitMode() == FIT_WIDTH ) {
        h = w * d.getHeight() / d.getWidth();
      } else {
        w = d.getWidth();
        h = d.getHeight();
      }
      p = gc.getViewPoint();
      // Rescales the source zoom so its visible region fills the new width.
      zoom = gc.getZoom() * w / d.getWidth();
    }

		// Scale is applied last, to size and zoom alike, so the fit calculations above work in
		// unscaled units.
		w *= scale;
		h *= scale;
		zoom *= scale;
		
	  canvas.setZoom( zoom );		  
		// Sizes are truncated, so 230.7 becomes 230.
		canvas.setSize( (int)w, (int)h );
		canvas.setViewPoint( p.x, p.y );
	}


  public void setScale(double scale) {
    // Zero or negative scale is rejected because applyTo divides the margin by it.
    if( scale<=0 ) throw new IllegalArgumentException("Scale must be positive!");
    this.scale = scale;
  }


  public double getScale() {
    return scale;
  }


  public void setMargin( int margin ) {
    this.margin = margin;
  }


  public int getMargin() {
    return margin;
  }


  /**
   * Sets the mode how the size of the image should be determined.
   *
   * @param sizeMode an enum (byte constant) how the size should be determined.
   * @see #MODE_BOUNDS
   * @see #MODE_DATA
   */
  public void setSizeMode(byte sizeMode) {
    this.sizeMode = sizeMode;
  }


  public byte getSizeMode() {
    return sizeMode;
  }


  public void setFitMode( byte fitMode ) {
    this.fitMode = fitMode;
  }


  public byte getFitMode() {
    return fitMode;
  }


	/**
	 * Sets the width of the image to generate. This only takes effect
	 * if the fit mode is set to {@link #FIT_WIDTH}.
	 * @param width the width to set. Must be >= 1.
	 */
	public void setWidth(int width) {
		if( width<1 ) throw new IllegalArgumentException("Width must be positive!");
		this.width = width;
	}

	public int getWidth() {
		return width;
	}


	/**
	 * Sets the height of the image to generate. This only takes effect
	 * if the fit mode is set to {@link #FIT_SCALE}.
	 * @param height the height to set. Must be >= 1.
	 */
	public void setHeight(int height) {
		if( height<1 ) throw new IllegalArgumentException("Height must be positive!");
		this.height = height;
	}

	public int getHeight() {
		return height;
	}


  public void setGraphCanvas( Canvas graphCanvas ) {
    this.graphCanvas = graphCanvas;
  }


  public void setGraphModel(Document graphModel) {
    this.graphModel = graphModel;
  }


  public Document getGraphModel() {
    return graphModel;
  }


  public Canvas getGraphCanvas() {
    return graphCanvas;
  }
}
