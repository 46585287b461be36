/*
 * Exports the current view to a GIF file by rendering through a GifWriter onto a separate,
 * non-interactive canvas. createSettings builds the option dialog. exportGraph moves the document
 * onto the writer's own canvas and copies size, clip, scale and view state onto it. It then
 * applies selection painting and tiling and leaves the file write to GraphFormat. Afterwards it
 * restores the writer, the active graph and the visible canvas.
 */
package graph.io;

import app.settings.SettingsMap;
import app.table.BackgroundPaint;
import app.table.Canvas;
import app.table.Document;
import app.table.Paint;
import app.writer.GifWriter;
import app.writer.SelectionWriter;

/**
 * GIF output of a view.
 */
public class GifViewOutput extends SelectionGraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  private static final String GIF_OUTPUT_KEY = "GIF_OUTPUT";
  private static final String GIF_KEY = "GIF";
  private static final String TRANSPARENT_BACKGROUND_KEY = "TRANSPARENT_BACKGROUND";

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public GifViewOutput() {
    super(GIF_OUTPUT_KEY);
  }

  protected SettingsMap createSettings() {
    SettingsMap settingsMap = new SettingsMap(GIF_OUTPUT_KEY);
    settingsMap.addSection(VIEWPORT_KEY);
    declareSettings(settingsMap);
    settingsMap.addSection(GIF_KEY);
    settingsMap.addBool(TRANSPARENT_BACKGROUND_KEY, false);
    declareSelectionPainting(settingsMap);
    settingsMap.addSection(TILING_KEY);
    declareTiling(settingsMap);
    return settingsMap;
  }

  protected SelectionWriter createSelectionWriter() {
    return new GifWriter();
  }

  protected void exportGraph()
  {
    final GifWriter gw =  (GifWriter) getWriter();
    final Document document = getDocument();
    final Canvas sink = gw.createCanvas(document);
    final Canvas canvas = getCanvas();
    // The document draws on the sink during export; the visible canvas is kept in a local and put
    // back at the end.
    document.setCanvas(sink);
    transferSettings(sink, canvas);
    sink.setViewState(canvas.getViewState());
    final SettingsMap settingsMap = getSettingsMap();
    applySelection();
    applyTiling();
    // A transparent background leaves the sink's own background untouched; otherwise the view's
    // background is carried over when it is a BackgroundPaint.
    if (settingsMap.getBool(TRANSPARENT_BACKGROUND_KEY)) {
      super.exportGraph();
    } else {
      Paint bgPaint = canvas.getBackground();
      // The view's paint is bound to the sink only for the write and rebound to the view canvas
      // right after; any other paint kind is not transferred.
      if (bgPaint instanceof BackgroundPaint) {
        BackgroundPaint bg = (BackgroundPaint) bgPaint;
        bg.setCanvas(sink);
        sink.setBackground(bg);
        super.exportGraph();
        bg.setCanvas(canvas);
      } else {
        super.exportGraph();
      }
    }
    setWriter(gw);	// revert possible changes by the TilingWriter
    document.setActiveGraph(document.getRootGraph());
    document.setCanvas(canvas);
  }
}
