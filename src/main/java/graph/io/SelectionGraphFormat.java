/*
 * Shared base for image output formats that can paint the selection and split the image into
 * tiles. Each instance is fixed to output mode and flagged as not modifying the graph. Subclasses
 * supply a SelectionWriter, and their exportGraph calls applySelection before applyTiling. Tiling
 * replaces the stored writer with a TilingWriter wrapper, after which getWriter returns the
 * wrapper.
 */
package graph.io;

import app.settings.SettingsMap;
import app.table.Canvas;
import app.writer.GraphWriter;
import app.writer.SelectionWriter;
import app.writer.TilingWriter;

/**
 * Base class for image output formats with selection painting and tiling options.
 */
public abstract class SelectionGraphFormat extends GraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  protected static final String SELECTION_PAINTING_KEY = "SELECTION_PAINTING";

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  protected SelectionGraphFormat(String name, String shortName, String longName) {
    super(name, shortName, longName);
    setMode(GraphFormat.OUTPUT_MODE);
    setModifiesGraph(false);
  }

  protected SelectionGraphFormat(String name) {
    super(name);
    setMode(GraphFormat.OUTPUT_MODE);
    setModifiesGraph(false);
  }

  protected void declareSelectionPainting(SettingsMap settingsMap) {
    settingsMap.addBool(SELECTION_PAINTING_KEY, false);
  }

  /**
   * The sink is made non-interactive before the inherited settings transfer.
   */
  protected void transferSettings(Canvas sink, Canvas source) {
    sink.setInteractive(false);
    super.transferSettings(sink, source);
  }

  /**
   * Casts the current writer, so it must run while the stored writer is still the SelectionWriter
   * and not a tiling wrapper.
   */
  protected void applySelection() {
    SettingsMap settingsMap = getSettingsMap();
    SelectionWriter selectionWriter = (SelectionWriter) getWriter();
    selectionWriter.setSelectionPainting(settingsMap.getBool(SELECTION_PAINTING_KEY));
  }

  /**
   * When tiling is active, the current writer is wrapped and stored in its place, so the base
   * exportGraph writes through the wrapper. Callers must restore the inner writer with setWriter
   * afterwards, or the next export gets the wrapper from getWriter.
   */
  protected void applyTiling() {
    SettingsMap settingsMap = getSettingsMap();
    if (settingsMap.getBool(TILING_ACTIVE_KEY)) {
      TilingWriter decorator = new TilingWriter(getWriter());
      decorator.setColumnCount(settingsMap.getInt(TILE_COLUMN_COUNT_KEY));
      decorator.setRowCount(settingsMap.getInt(TILE_ROW_COUNT_KEY));
      decorator.setHtmlTableGenerated(settingsMap.getBool(GENERATE_HTML_TABLE_KEY));
      setWriter(decorator);
    }
  }

  /**
   * Routes lazy writer creation to createSelectionWriter, so the stored writer is a
   * SelectionWriter until tiling wraps it.
   */
  protected GraphWriter createWriter() {
    return createSelectionWriter();
  }

  protected abstract SelectionWriter createSelectionWriter();

}
