package graph.io;

import javax.imageio.ImageIO;

/**
 * BMP output via the ImageIO framework.
 */
public class BmpImageIoOutput extends ImageIoOutput
{

  public BmpImageIoOutput() {
    // Takes the first registered BMP writer and throws NoSuchElementException when none exists.
    super(ImageIO.getImageWritersBySuffix("bmp").next());
  }

}
