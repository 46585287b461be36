/*
 * Checks the raster exporters: image size with the default margin or a custom width, transparent
 * or opaque background, JPEG quality, tiling with an HTML table, and whether the selection is
 * painted. Each export goes through FormatsTest.run to a temporary file and is read back with
 * ImageIO, and the tests probe single pixels near the corner, where only the background is
 * painted.
 */
package graph.io;

import static org.junit.Assert.*;

import app.table.Canvas;
import app.table.Document;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageOutputTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  // the sample's bounds (0,0)-(140,70) with the default margin 15 on each side
  private static final int WIDTH = 170;
  private static final int HEIGHT = 100;

  /**
   * Writes the document through the format and decodes the file that was written.
   */
  private BufferedImage export(GraphFormat format, Document doc, String name) throws Exception
  {
    File file = FormatsTest.run(format, doc, new File(folder.getRoot(), name));
    return ImageIO.read(file);
  }

  @Test
  public void jpgExportHasTheCustomWidthAndKeepsTheAspect() throws Exception
  {
    JpgOutput out = new JpgOutput();
    out.getSettingsMap().set(GraphFormat.SIZE_KEY, GraphFormat.CUSTOM_WIDTH_FLAG_KEY);
    out.getSettingsMap().set(GraphFormat.CUSTOM_WIDTH_KEY, Integer.valueOf(340));
    out.getSettingsMap().set("QUALITY", Integer.valueOf(90));
    BufferedImage image = export(out, FormatsTest.sample(), "g.jpg");
    assertEquals(340, image.getWidth());
    // A custom width of 340 doubles the 170-pixel image, so the height doubles from 100 to 200 to
    // keep the aspect.
    assertEquals(200, image.getHeight());
    // Masking off the low four bits of each channel and then setting them gives 0xffffff for any
    // channel of at least 0xf0, which allows JPEG noise in the white background.
    assertEquals(0xffffff, image.getRGB(2, 2) & 0xf0f0f0 | 0x0f0f0f);
    long size = new File(folder.getRoot(), "g.jpg").length();
    out.getSettingsMap().set("QUALITY", Integer.valueOf(10));
    export(out, FormatsTest.sample(), "g.jpg");
    // Quality 10 must produce a smaller file than quality 90.
    assertTrue(new File(folder.getRoot(), "g.jpg").length() < size);
  }

  @Test
  public void gifExportIsTransparentOnlyWhenAsked() throws Exception
  {
    GifViewOutput out = new GifViewOutput();
    out.getSettingsMap().set("TRANSPARENT_BACKGROUND", Boolean.TRUE);
    BufferedImage image = export(out, FormatsTest.sample(), "t.gif");
    assertEquals(WIDTH, image.getWidth());
    // The top byte is alpha, so 0 means the corner is transparent.
    assertEquals(0, image.getRGB(2, 2) >>> 24);
    // the antialiased edge A-B crosses column 85 and stays opaque
    boolean edge = false;
    for (int y = 0; y < HEIGHT; y++)
      edge |= image.getRGB(85, y) >>> 24 == 255;
    assertTrue(edge);
    image = export(new GifViewOutput(), FormatsTest.sample(), "o.gif");
    // Without the setting the background is opaque white.
    assertEquals(0xffffffff, image.getRGB(2, 2));
  }

  @Test
  public void gifExportWritesWithAnyViewBackground() throws Exception
  {
    Document doc = FormatsTest.sample();
    Canvas view = new Canvas(doc);
    // A canvas with a null background is attached and painted once, so the export must cope with
    // it.
    view.setBackground(null);
    doc.setCanvas(view);
    view.paint(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), false);
    assertEquals(HEIGHT, export(new GifViewOutput(), doc, "g.gif").getHeight());
    // The export leaves the document's canvas in place.
    assertSame(view, doc.getCanvas());
  }

  @Test
  public void imageIoExportsAllFourFormats() throws Exception
  {
    ImageIoOutput[] formats = { new PngImageIoOutput(), new BmpImageIoOutput(), new JpgImageIoOutput(), new GifImageIoOutput() };
    String[] names = { "g.png", "g.bmp", "g.jpg", "g.gif" };
    for (int i = 0; i < formats.length; i++)
    {
      if (formats[i].supportsTransparency())
        formats[i].getSettingsMap().set("TRANSPARENT_BACKGROUND", Boolean.TRUE);
      BufferedImage image = export(formats[i], FormatsTest.sample(), names[i]);
      assertEquals(names[i], WIDTH, image.getWidth());
      assertEquals(names[i], HEIGHT, image.getHeight());
      // Formats that support transparency get a transparent corner with alpha 0, the rest an
      // opaque one with alpha 255.
      assertEquals(names[i], formats[i].supportsTransparency() ? 0 : 255, image.getRGB(2, 2) >>> 24);
    }
  }

  @Test
  public void tiledExportWritesTilesAndHtml() throws Exception
  {
    PngImageIoOutput out = new PngImageIoOutput();
    out.getSettingsMap().set(GraphFormat.TILING_ACTIVE_KEY, Boolean.TRUE);
    out.getSettingsMap().set(GraphFormat.TILE_COLUMN_COUNT_KEY, Integer.valueOf(3));
    out.getSettingsMap().set(GraphFormat.GENERATE_HTML_TABLE_KEY, Boolean.TRUE);
    FormatsTest.run(out, FormatsTest.sample(), new File(folder.getRoot(), "t.png"));
    int width = 0;
    for (int column = 0; column < 3; column++)
    {
      // Tiles are named by row and column; row 1 here is the second of two rows, since each tile
      // is 50 pixels high.
      BufferedImage tile = ImageIO.read(new File(folder.getRoot(), "t_1_" + column + ".png"));
      width += tile.getWidth();
      assertEquals(HEIGHT / 2, tile.getHeight());
    }
    assertEquals(WIDTH, width);
    // With tiling on, only tiles are written and the plain t.png is not.
    assertFalse(new File(folder.getRoot(), "t.png").exists());
    String html = new String(Files.readAllBytes(new File(folder.getRoot(), "t.html").toPath()), StandardCharsets.UTF_8);
    // Splitting on the tag and subtracting one counts the tags: two rows of three tiles give 6.
    assertEquals(6, html.split("<img ").length - 1);
    assertTrue(html.contains("src=\"t_1_2.png\""));
    // the next export without tiling writes the one file again
    out.getSettingsMap().set(GraphFormat.TILING_ACTIVE_KEY, Boolean.FALSE);
    FormatsTest.run(out, FormatsTest.sample(), new File(folder.getRoot(), "t.png"));
    // The earlier tiling setting does not stick, so the full-width single file is written.
    assertEquals(WIDTH, ImageIO.read(new File(folder.getRoot(), "t.png")).getWidth());
  }

  @Test
  public void selectionIsPaintedOnlyWhenAsked() throws Exception
  {
    Document doc = FormatsTest.sample();
    doc.setSelected(doc.firstNode(), true);
    PngImageIoOutput out = new PngImageIoOutput();
    // the handle at the top-left corner of the first node, outside its fill
    assertEquals(0xffffffff, export(out, doc, "off.png").getRGB(13, 13));
    out.getSettingsMap().set("SELECTION_PAINTING", Boolean.TRUE);
    // With selection painting on, the handle at that pixel is dark grey 0xff404040.
    assertEquals(0xff404040, export(out, doc, "on.png").getRGB(13, 13));
  }

  @Test(expected = IllegalArgumentException.class)
  public void qualityOutOfItsBoundsIsRejected()
  {
    // 101 is above the allowed quality range, and set rejects it at once.
    new JpgOutput().getSettingsMap().set("QUALITY", Integer.valueOf(101));
  }
}
