package graph.io;

import javax.imageio.ImageIO;

/**
 * JPEG output via the ImageIO framework.
 */
public class JpgImageIoOutput extends ImageIoOutput
{

  public JpgImageIoOutput() {
    // Takes the first registered JPEG writer and throws NoSuchElementException when none exists.
    super(ImageIO.getImageWritersBySuffix("jpg").next());
  }

}
