/*
 * Checks how WriterSettings sizes, zooms and positions an export canvas for each pairing of size
 * mode and fit mode. The helper apply sets both modes, builds a fresh Canvas on the settings'
 * graph model, applies the settings and flattens size, zoom and view point into one string, so
 * each case is a single comparison. One settings object serves every case, so width, height and
 * scale set earlier carry into later calls.
 */
package app.io;

import static org.junit.Assert.*;

import app.table.Canvas;
import app.table.Document;
import java.awt.Point;
import org.junit.Test;

public class WriterSettingsTest
{
  /** Applies the settings to a new canvas and returns "width x height zoom (x,y)". */
  private static String apply(WriterSettings settings, int sizeMode, int fitMode)
  {
    // The modes are stored as bytes, so the int constants are narrowed here.
    settings.setSizeMode((byte) sizeMode);
    settings.setFitMode((byte) fitMode);
    Canvas sink = new Canvas(settings.getGraphModel());
    settings.applyTo(sink);
    Point p = sink.getViewPoint();
    return sink.getWidth() + "x" + sink.getHeight() + " " + sink.getZoom() + " (" + p.x + "," + p.y + ")";
  }

  @Test
  public void applyToFitsBoundsAndViewInEveryFitMode()
  {
    Document doc = new Document();
    doc.getView(doc.createNode()).setFrame(0, 0, 30, 30);
    doc.getView(doc.createNode()).setFrame(100, 50, 40, 20);
    Canvas view = new Canvas(doc);
    view.setSize(400, 300);
    view.setZoom(2);
    view.setViewPoint(10, 20);
    WriterSettings settings = new WriterSettings();
    settings.setGraphModel(doc);
    settings.setGraphCanvas(view);
    settings.setWidth(340);
    settings.setHeight(50);
    // bounds 140x70 with the margin 15 on each side give 170x100
    assertEquals("170x100 1.0 (-15,-15)", apply(settings, WriterSettings.MODE_BOUNDS, WriterSettings.FIT_NONE));
    // FIT_WIDTH scales the 170-wide result to the width 340: factor 2, so the height 100 becomes
    // 200.
    assertEquals("340x200 2.0 (-15,-15)", apply(settings, WriterSettings.MODE_BOUNDS, WriterSettings.FIT_WIDTH));
    // FIT_SCALE follows the height here: 50 / 100 = 0.5, so the width 170 becomes 85.
    assertEquals("85x50 0.5 (-15,-15)", apply(settings, WriterSettings.MODE_BOUNDS, WriterSettings.FIT_SCALE));
    // In data mode the result copies the view canvas as it stands: its size 400x300, zoom 2 and
    // view point (10,20).
    assertEquals("400x300 2.0 (10,20)", apply(settings, WriterSettings.MODE_DATA, WriterSettings.FIT_NONE));
    // Width 340 / 400 = 0.85, so the height 300 becomes 255 and the zoom 2 becomes 1.7.
    assertEquals("340x255 1.7 (10,20)", apply(settings, WriterSettings.MODE_DATA, WriterSettings.FIT_WIDTH));
    settings.setHeight(600);
    // Height 600 / 300 = 2 doubles everything: 800x600 at zoom 4.
    assertEquals("800x600 4.0 (10,20)", apply(settings, WriterSettings.MODE_DATA, WriterSettings.FIT_SCALE));
    // the margin is given in output pixels, so a scale of 2 halves it in graph units
    settings.setScale(2);
    // The bounds 140x70 at scale 2 give 280x140, and 15 pixels on each side add 30, giving
    // 310x170.
    assertEquals("310x170 2.0 (-7,-7)", apply(settings, WriterSettings.MODE_BOUNDS, WriterSettings.FIT_NONE));
  }
}
