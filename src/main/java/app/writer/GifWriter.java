/*
 * Writes GIF images through the first ImageIO writer registered for the gif format. Each canvas it
 * creates is given a fully transparent white background, and the writer is flagged transparent.
 */
package app.writer;

import java.awt.Color;
import javax.imageio.ImageIO;
import app.table.BackgroundPaint;
import app.table.Canvas;
import app.table.Document;

/**
 * Writes GIF images. Its canvas starts with a transparent background, which stays transparent
 * unless another background is set on it.
 */
public class GifWriter extends ImageIoWriter
{
  public GifWriter()
  {
    // Takes the first registered GIF writer; when none is registered the iterator's next throws
    // NoSuchElementException.
    super(ImageIO.getImageWritersByFormatName("gif").next());
    setTransparent(true);
  }

  public Canvas createCanvas(Document document)
  {
    Canvas canvas = super.createCanvas(document);
    BackgroundPaint background = new BackgroundPaint(canvas);
    // Alpha 0 makes the white invisible, so the background stays transparent in the image.
    background.setColor(new Color(255, 255, 255, 0));
    canvas.setBackground(background);
    return canvas;
  }
}
