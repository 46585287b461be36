/*
 * Exports the view as a raster image through a given javax.imageio ImageWriter, which subclasses
 * pick by file suffix. createSettings adds a transparent-background flag only when
 * supportsTransparency is true. exportGraph moves the document onto the writer's own canvas and
 * copies view settings, antialiasing, selection painting and tiling onto it. It then chooses a
 * background and leaves the file write to GraphFormat. Finally it restores the writer, the active
 * graph and the visible canvas.
 */
package graph.io;

import app.settings.SettingsMap;
import app.table.BackgroundPaint;
import app.table.Canvas;
import app.table.Document;
import app.table.Paint;
import app.writer.ImageIoWriter;
import app.writer.SelectionWriter;

import java.awt.Color;

import javax.imageio.ImageWriter;

/**
 * Uses image writers from the ImageIO framework to generate graphics.
 */
public class ImageIoOutput extends SelectionGraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  private static final String IMAGEIO_OUTPUT_KEY = "IMAGEIO_OUTPUT";
  private static final String ANTIALIASING_KEY = "ANTIALIASING";
  private static final String TRANSPARENT_BACKGROUND_KEY = "TRANSPARENT_BACKGROUND";

  private static final String IMAGE_KEY = "IMAGE";

  /**
   * The ImageIO writer wrapped by the ImageIoWriter that createSelectionWriter builds.
   */
  private final ImageWriter writer;

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public ImageIoOutput(final ImageWriter writer) {
    super(IMAGEIO_OUTPUT_KEY);
    this.writer = writer;
  }

  /**
   * Subclasses return true to offer the transparent-background option. exportGraph checks it
   * again, so a format without support never writes transparently.
   */
  protected boolean supportsTransparency() {
    return false;
  }

  protected SettingsMap createSettings() {
    SettingsMap settingsMap = new SettingsMap(IMAGEIO_OUTPUT_KEY);
    settingsMap.addSection(VIEWPORT_KEY);
    declareSettings(settingsMap);
    settingsMap.addSection(IMAGE_KEY);
    settingsMap.addBool(ANTIALIASING_KEY, true);
    if (supportsTransparency())
      settingsMap.addBool(TRANSPARENT_BACKGROUND_KEY, false);
    declareSelectionPainting(settingsMap);
    settingsMap.addSection(TILING_KEY);
    declareTiling(settingsMap);
    return settingsMap;
  }

  protected SelectionWriter createSelectionWriter() {
    return new ImageIoWriter(writer);
  }

  protected void exportGraph()
  {
    final ImageIoWriter imageIoWriter = (ImageIoWriter) getWriter();
    final Document document = getDocument();
    final Canvas sink = imageIoWriter.createCanvas(document);
    final Canvas canvas = getCanvas();
    // The document draws on the writer's canvas during export; the visible canvas stays in a local
    // and is put back at the end.
    document.setCanvas(sink);
    transferSettings(sink, canvas);
    sink.setViewState(canvas.getViewState());
    final SettingsMap settingsMap = getSettingsMap();
    imageIoWriter.setAntialiasing(settingsMap.getBool(ANTIALIASING_KEY));
    applySelection();
    applyTiling();
    // For a format whose supportsTransparency is false, the && short-circuits and the map lookup
    // is skipped, which matters because that key was never declared for it.
    final boolean transparentBackground = supportsTransparency() && settingsMap.getBool(TRANSPARENT_BACKGROUND_KEY);
    imageIoWriter.setTransparent(transparentBackground);
    Paint bgPaint = canvas.getBackground();
    if (transparentBackground) {
      // a background paint with alpha=0 makes the background transparent
      final BackgroundPaint bg = new BackgroundPaint(sink);
      bg.setColor(new Color(255, 255, 255, 0));
      sink.setBackground(bg);
      super.exportGraph();
    } else if (bgPaint instanceof BackgroundPaint) {
      BackgroundPaint bg = (BackgroundPaint) bgPaint;
      bg.setCanvas(sink);
      sink.setBackground(bg);
      super.exportGraph();
      bg.setCanvas(canvas);
    } else {
      super.exportGraph();
    }
    setWriter(imageIoWriter);	// revert possible changes by the TilingWriter
    document.setActiveGraph(document.getRootGraph());
    document.setCanvas(canvas);
  }
}
