/*
 * JPEG image writer whose write parameters force explicit compression at the configured quality,
 * which is 0.75 unless set.
 */
package app.writer;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;

/**
 * Writes JPEG images with the given quality.
 */
public class JpgWriter extends ImageIoWriter
{
  private float quality = 0.75f;

  public JpgWriter()
  {
    // Takes the first JPEG writer ImageIO offers; next() throws NoSuchElementException if none is
    // registered.
    super(ImageIO.getImageWritersByFormatName("jpeg").next());
  }

  /**
   * @param quality from 0 (smallest file) to 1 (best image)
   */
  public void setQuality(float quality)
  {
    this.quality = quality;
  }

  protected ImageWriteParam createWriteParam()
  {
    ImageWriteParam param = getImageWriter().getDefaultWriteParam();
    param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
    param.setCompressionQuality(quality);
    return param;
  }
}
