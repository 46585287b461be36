package graph.io;

import javax.imageio.ImageIO;

/**
 * GIF output via the ImageIO framework.
 */
public class GifImageIoOutput extends ImageIoOutput
{

  public GifImageIoOutput() {
    // Takes the first registered GIF writer and throws NoSuchElementException when none exists.
    super(ImageIO.getImageWritersBySuffix("gif").next());
  }

  /**
   * Returning true adds the transparent background option to the settings and its export.
   */
  protected boolean supportsTransparency() {
    return true;
  }

}
