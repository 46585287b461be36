/*
 * Encodes rendered document images with one ImageIO writer. A fresh output stream is attached for
 * each write and detached afterwards, so the writer can be reused. Transparency decides both
 * whether the rendered image has an alpha channel and whether GIF alpha is thresholded before
 * encoding.
 */
package app.writer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Writes the image through an ImageIO writer, which it keeps for every write. The image has an
 * alpha channel only when transparency is on, since some encoders (BMP, JPEG) take none.
 */
public class ImageIoWriter extends SelectionWriter
{
  private final ImageWriter writer;
  private boolean transparent;

  public ImageIoWriter(ImageWriter writer)
  {
    this.writer = writer;
  }

  public ImageWriter getImageWriter()
  {
    return writer;
  }

  public void setTransparent(boolean transparent)
  {
    this.transparent = transparent;
  }

  protected boolean hasAlpha()
  {
    return transparent;
  }

  /**
   * The parameters of the write; null for the writer's defaults.
   */
  protected ImageWriteParam createWriteParam()
  {
    return null;
  }

  /**
   * The GIF encoder makes every pixel that is not fully opaque transparent, so for a transparent
   * GIF, pixels at least half opaque are made opaque first and the rest transparent.
   */
  private BufferedImage toGifAlpha(BufferedImage image)
  {
    // Only the writer's first format name is checked. Example: alpha 0x80 (128) becomes 0xff and
    // keeps its colour, while alpha 0x7f becomes pixel 0, fully transparent. The image is changed
    // in place.
    if (transparent && "gif".equalsIgnoreCase(writer.getOriginatingProvider().getFormatNames()[0]))
    {
      for (int y = 0; y < image.getHeight(); y++)
      {
        for (int x = 0; x < image.getWidth(); x++)
        {
          int rgb = image.getRGB(x, y);
          image.setRGB(x, y, rgb >>> 24 >= 128 ? rgb | 0xff000000 : 0);
        }
      }
    }
    return image;
  }

  public void writeImage(BufferedImage image, String pathname) throws IOException
  {
    File file = new File(pathname);
    // the stream writes over an existing file without truncating it
    file.delete();
    // ImageIO returns null when no stream provider handles the file, and that is reported as an
    // IOException.
    ImageOutputStream out = ImageIO.createImageOutputStream(file);
    if (out == null)
    {
      throw new IOException("Cannot write " + pathname);
    }
    try
    {
      writer.setOutput(out);
      writer.write(null, new IIOImage(toGifAlpha(image), null, null), createWriteParam());
    }
    finally
    {
      // Detaches the stream before closing it, so the kept writer holds no closed output for the
      // next write.
      writer.setOutput(null);
      out.close();
    }
  }
}
