/*
 * Renders the document once with the wrapped image writer and cuts the image into a grid of tiles.
 * Each tile goes to that writer's writeImage under a derived name. When enabled, an HTML page with
 * one table row per tile row is built alongside and written after all the tiles.
 */
package app.writer;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import app.table.Document;

/**
 * Splits the image of an image writer into columns and rows and writes one file per tile,
 * named after the target file with row and column ("graph_0_1.png" is row 0, column 1 of
 * "graph.png"), and optionally an HTML file ("graph.html") that shows the tiles as a table.
 */
public class TilingWriter implements GraphWriter
{
  private final SelectionWriter writer;
  private int columnCount = 1;
  private int rowCount = 1;
  private boolean htmlTableGenerated;

  /**
   * @param writer a {@link SelectionWriter}, the only kind this splits
   */
  public TilingWriter(GraphWriter writer)
  {
    // Any other GraphWriter fails this cast with ClassCastException, since render and writeImage
    // are needed.
    this.writer = (SelectionWriter) writer;
  }

  /**
   * Counts below 1 give one column.
   */
  public void setColumnCount(int columnCount)
  {
    this.columnCount = columnCount;
  }

  public void setRowCount(int rowCount)
  {
    this.rowCount = rowCount;
  }

  public void setHtmlTableGenerated(boolean htmlTableGenerated)
  {
    this.htmlTableGenerated = htmlTableGenerated;
  }

  /**
   * The file of the tile at the given row and column.
   */
  private static String tilePath(String pathname, int row, int column)
  {
    int dot = extensionStart(pathname);
    return pathname.substring(0, dot) + "_" + row + "_" + column + pathname.substring(dot);
  }

  /**
   * The file of the HTML table.
   */
  private static String htmlPath(String pathname)
  {
    return pathname.substring(0, extensionStart(pathname)) + ".html";
  }

  private static int extensionStart(String pathname)
  {
    int dot = pathname.lastIndexOf('.');
    // A dot only counts when it lies after the last separator. Example with '/': "out/graph.png"
    // gives 9, while "my.dir/graph" gives its length, so its tiles become "my.dir/graph_0_0".
    return dot > pathname.lastIndexOf(File.separatorChar) ? dot : pathname.length();
  }

  public void write(Document document, String pathname) throws IOException
  {
    BufferedImage image = writer.render(document);
    int columns = Math.max(columnCount, 1);
    int rows = Math.max(rowCount, 1);
    int width = image.getWidth();
    int height = image.getHeight();
    StringBuilder html = htmlTableGenerated
        ? new StringBuilder("<html>\n<body>\n<table border=\"0\" cellspacing=\"0\" cellpadding=\"0\">\n") : null;
    for (int row = 0; row < rows; row++)
    {
      if (html != null)
      {
        html.append("<tr>\n");
      }
      int y = row * height / rows;
      for (int column = 0; column < columns; column++)
      {
        int x = column * width / columns;
        // Integer division spreads the remainder over the tiles. Example: width 10 in 3 columns
        // gives x = 0, 3, 6 and widths 3, 3, 4, with no gaps or overlap. The minimum of 1 avoids
        // zero-sized tiles when there are more columns than pixels.
        int w = Math.max((column + 1) * width / columns - x, 1);
        int h = Math.max((row + 1) * height / rows - y, 1);
        BufferedImage tile = new BufferedImage(w, h, image.getType());
        Graphics2D graphics = tile.createGraphics();
        // Src copies pixels with their alpha instead of blending them, and drawing at -x, -y puts
        // the tile's part of the image at its origin.
        graphics.setComposite(AlphaComposite.Src);
        graphics.drawImage(image, -x, -y, null);
        graphics.dispose();
        String tilePath = tilePath(pathname, row, column);
        writer.writeImage(tile, tilePath);
        if (html != null)
        {
          // The page refers to tiles by file name only, so it works when it sits beside them,
          // which htmlPath ensures.
          html.append("<td><img src=\"").append(new File(tilePath).getName()).append("\" width=\"").append(w)
              .append("\" height=\"").append(h).append("\"></td>\n");
        }
      }
      if (html != null)
      {
        html.append("</tr>\n");
      }
    }
    if (html != null)
    {
      html.append("</table>\n</body>\n</html>\n");
      Files.write(new File(htmlPath(pathname)).toPath(), html.toString().getBytes(StandardCharsets.UTF_8));
    }
  }

  public void read(Document document, URL url) throws IOException
  {
    writer.read(document, url);
  }
}
