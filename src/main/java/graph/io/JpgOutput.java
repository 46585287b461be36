/*
 * Exports the view as a JPEG image through a JpgWriter, adding quality and antialiasing options to
 * the shared viewport, selection and tiling ones. exportGraph renders on the writer's own canvas.
 * It moves the document there, copies view settings, and applies quality, antialiasing, selection
 * painting and tiling. It then writes via GraphFormat and restores the writer, the active graph
 * and the visible canvas. There is no transparency option.
 */
package graph.io;

import app.settings.SettingsMap;
import app.table.BackgroundPaint;
import app.table.Canvas;
import app.table.Document;
import app.table.Paint;
import app.writer.JpgWriter;
import app.writer.SelectionWriter;
import app.io.WriterSettings;

/**
 * JPEG image output of a view.
 */
public class JpgOutput extends SelectionGraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  private static final String JPG_OUTPUT_KEY = "JPG_OUTPUT";
  private static final String JPG_KEY = "JPG";
  private static final String QUALITY_KEY = "QUALITY";
  private static final String ANTIALIASING_KEY = "ANTIALIASING";

  private WriterSettings settings = new WriterSettings();

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public JpgOutput() {
    super(JPG_OUTPUT_KEY);
  }

  protected SettingsMap createSettings() {
    SettingsMap settingsMap = new SettingsMap(JPG_OUTPUT_KEY);
    settingsMap.addSection(VIEWPORT_KEY);
    declareSettings(settingsMap);
    settingsMap.addSection(JPG_KEY);
    // Quality is an integer percentage from 1 to 100, defaulting to 75.
    settingsMap.addBoundedInt(QUALITY_KEY, 75, 1, 100);
    settingsMap.addBool(ANTIALIASING_KEY, true);
    declareSelectionPainting(settingsMap);
    settingsMap.addSection(TILING_KEY);
    declareTiling(settingsMap);
    return settingsMap;
  }

  protected SelectionWriter createSelectionWriter() {
    return new JpgWriter();
  }

  protected void exportGraph()
  {
    final JpgWriter jpgWriter = (JpgWriter) getWriter();
    final Document document = getDocument();
    final Canvas sink = jpgWriter.createCanvas(document);
    final Canvas canvas = getCanvas();
    document.setCanvas(sink);
    transferSettings(sink, canvas);
    sink.setViewState(canvas.getViewState());
    final SettingsMap settingsMap = getSettingsMap();
    // Maps the percentage to a fraction; for example, 75 becomes 0.75 and 100 becomes 1.0.
    jpgWriter.setQuality(0.01f * settingsMap.getInt(QUALITY_KEY));
    jpgWriter.setAntialiasing(settingsMap.getBool(ANTIALIASING_KEY));
    applySelection();
    applyTiling();
    Paint bgPaint = canvas.getBackground();
    // The view's BackgroundPaint is bound to the sink only for the write and rebound to the view
    // canvas afterwards; other paints are not carried over.
    if (bgPaint instanceof BackgroundPaint) {
      BackgroundPaint bg = (BackgroundPaint) bgPaint;
      bg.setCanvas(sink);
      sink.setBackground(bg);
      super.exportGraph();
      bg.setCanvas(canvas);
    } else {
      super.exportGraph();
    }
    setWriter(jpgWriter);	// revert possible changes by the TilingWriter
    document.setActiveGraph(document.getRootGraph());
    document.setCanvas(canvas);
  }
}
