package graph.io;

import javax.imageio.ImageIO;

/**
 * PNG output via the ImageIO framework.
 */
public class PngImageIoOutput extends ImageIoOutput
{

  public PngImageIoOutput() {
    // Takes the first registered PNG writer and throws NoSuchElementException when none exists.
    super(ImageIO.getImageWritersBySuffix("png").next());
  }

  /**
   * Returning true adds the transparent background option to the settings and its export.
   */
  protected boolean supportsTransparency() {
    return true;
  }

}
