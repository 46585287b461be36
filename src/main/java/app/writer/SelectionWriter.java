/*
 * Base of the image formats: render paints the document's canvas into a buffered image, and write
 * hands that image to the subclass's writeImage. Subclasses choose the encoding and, through
 * hasAlpha, whether the image has an alpha channel. Reading is not supported.
 */
package app.writer;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import app.table.Canvas;
import app.table.Document;

/**
 * Writes the document as an image: the document's canvas, painted with or without its
 * selection, with or without antialiasing.
 */
public abstract class SelectionWriter implements GraphWriter
{
  private boolean selectionPainting;
  private boolean antialiasing = true;

  public void setSelectionPainting(boolean selectionPainting)
  {
    this.selectionPainting = selectionPainting;
  }

  public void setAntialiasing(boolean antialiasing)
  {
    this.antialiasing = antialiasing;
  }

  /**
   * A canvas that renders the document for this writer.
   */
  public Canvas createCanvas(Document document)
  {
    return new Canvas(document);
  }

  /**
   * Whether the image keeps an alpha channel.
   */
  protected boolean hasAlpha()
  {
    return false;
  }

  /**
   * Paints the document's canvas into an image of the canvas's size.
   */
  public BufferedImage render(Document document)
  {
    Canvas canvas = document.getCanvas();
    // Each side is at least 1 because BufferedImage rejects zero sizes, so an empty canvas gives a
    // 1 by 1 image. The image is ARGB only when the subclass asks for alpha.
    BufferedImage image = new BufferedImage(Math.max(canvas.getWidth(), 1), Math.max(canvas.getHeight(), 1),
        hasAlpha() ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
    RenderingHints hints = canvas.getRenderingHints();
    // Both antialiasing hints are put into the canvas's rendering hints before painting, switched
    // on or off together.
    hints.put(RenderingHints.KEY_ANTIALIASING,
        antialiasing ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
    hints.put(RenderingHints.KEY_TEXT_ANTIALIASING,
        antialiasing ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    Graphics2D graphics = image.createGraphics();
    try
    {
      canvas.paint(graphics, selectionPainting);
    }
    finally
    {
      // Disposed even if painting throws, which releases the graphics context.
      graphics.dispose();
    }
    return image;
  }

  public void write(Document document, String pathname) throws IOException
  {
    writeImage(render(document), pathname);
  }

  /**
   * Encodes the image into the file.
   */
  public abstract void writeImage(BufferedImage image, String pathname) throws IOException;

  public void read(Document document, URL url) throws IOException
  {
    // Always fails, so every image format, and a TilingWriter wrapping one, rejects reading with
    // an IOException.
    throw new IOException("Images cannot be read into a document");
  }
}
