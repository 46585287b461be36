/*
 * Base for graph file formats that read or write a document through a lazily created GraphWriter
 * chosen by the subclass. A byte mode decides whether exportGraph reads from a URL or writes to a
 * file path. The URL comes from setDocumentUrl or, failing that, from the document itself. For
 * image outputs, declareSettings and declareTiling add options to a SettingsMap, applySettings
 * copies the chosen values into the shared WriterSettings, and transferSettings pushes them onto a
 * target canvas along with a rendering hint. Subclasses may swap the writer with setWriter, for
 * instance to wrap it, and then restore it.
 */
package graph.io;

import app.graph.ConfigurableFormat;
import app.settings.ConditionalSetter;
import app.settings.DoubleKeys;
import app.settings.IntegerKeys;
import app.settings.SettingsMap;
import app.table.Canvas;
import app.table.Document;
import app.util.Log;
import app.writer.GraphWriter;
import app.io.WriterSettings;

import java.awt.RenderingHints;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public abstract class GraphFormat extends ConfigurableFormat
{
  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  public static final byte INPUT_MODE = 1;
  /**
   * Default mode; INPUT_MODE makes exportGraph read instead of write.
   */
  public static final byte OUTPUT_MODE = 0;

  private byte mode = OUTPUT_MODE;
  /**
   * Created on the first getWriter call and cached; setWriter can replace it.
   */
  private GraphWriter writer;

  /**
   * Explicit source or target; when null, exportGraph falls back to the document's own URL.
   */
  private URL documentUrl;
  /**
   * Holds size, clip and scale values between applySettings and applyTo; declareSettings also
   * reads its current values as the option defaults.
   */
  protected WriterSettings settings;

  // output settings
  protected static final String VIEWPORT_KEY = "VIEWPORT";
  protected static final String SIZE_KEY = "SIZE";
  protected static final String ORIGINAL_SIZE_KEY = "USE_ORIGINAL_SIZE";
  protected static final String CUSTOM_WIDTH_FLAG_KEY = "USE_CUSTOM_WIDTH";
  protected static final String CUSTOM_HEIGHT_FLAG_KEY = "USE_CUSTOM_HEIGHT";
  protected static final String CUSTOM_WIDTH_KEY = "CUSTOM_WIDTH";
  protected static final String CUSTOM_HEIGHT_KEY = "CUSTOM_HEIGHT";
  protected static final String MARGIN_KEY = "MARGIN";
  protected static final String SCALING_FACTOR_KEY = "SCALING_FACTOR";
  protected static final String CLIP_REGION_KEY = "CLIP_REGION";
  protected static final String CLIP_VIEW_KEY = "CLIP_VIEW";
  protected static final String CLIP_GRAPH_KEY = "CLIP_GRAPH";
  protected static final String TILING_KEY = "TILING";
  protected static final String TILING_ACTIVE_KEY = "TILING_ACTIVE";
  protected static final String TILE_COLUMN_COUNT_KEY = "TILE_COLUMN_COUNT";
  protected static final String TILE_ROW_COUNT_KEY = "TILE_ROW_COUNT";
  protected static final String GENERATE_HTML_TABLE_KEY = "GENERATE_HTML_TABLE";

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  protected GraphFormat(String name, String shortName, String longName) {
    super(name, shortName, longName);
    settings = new WriterSettings();
  }

  protected GraphFormat(String name) {
    super(name);
    settings = new WriterSettings();
  }

  protected void setMode(byte newMode) {
    mode = newMode;
  }

  /**
   * Order matters: applySettings refreshes the WriterSettings from the options before applyTo
   * pushes them onto the sink. The source canvas is handed to the settings as the graph canvas.
   */
  protected void transferSettings(Canvas sink, Canvas source) {
    applySettings();
    settings.setGraphModel(sink.getDocument());
    settings.setGraphCanvas(source);
    settings.applyTo(sink);
    copyRenderingHints(sink, source);
  }

  /**
   * Declares size, margin, clip region and scale options, seeding each default from the current
   * WriterSettings. The custom width and height fields are enabled only while the matching size
   * choice is selected, and each has a minimum of 1.
   */
  protected void declareSettings(SettingsMap settingsMap)
  {
    ConditionalSetter conditions = new ConditionalSetter(settingsMap);

    // add size options
    settingsMap.addChoice(SIZE_KEY, new String[] { ORIGINAL_SIZE_KEY, CUSTOM_WIDTH_FLAG_KEY, CUSTOM_HEIGHT_FLAG_KEY }, settings.getFitMode());
    settingsMap.addInt(CUSTOM_WIDTH_KEY, settings.getWidth()).setAttribute(IntegerKeys.MIN_VALUE, new Integer(1));
    conditions.enableWhen(SIZE_KEY, CUSTOM_WIDTH_FLAG_KEY, CUSTOM_WIDTH_KEY);
    settingsMap.addInt(CUSTOM_HEIGHT_KEY, settings.getHeight()).setAttribute(IntegerKeys.MIN_VALUE, new Integer(1));
    conditions.enableWhen(SIZE_KEY, CUSTOM_HEIGHT_FLAG_KEY, CUSTOM_HEIGHT_KEY);
    settingsMap.addInt(MARGIN_KEY, settings.getMargin());

    // add clip options
    settingsMap.addChoice(CLIP_REGION_KEY, new String[]{CLIP_GRAPH_KEY, CLIP_VIEW_KEY}, settings.getSizeMode());

    // add scaling options
    settingsMap.addDouble(SCALING_FACTOR_KEY, settings.getScale())
               .setAttribute(DoubleKeys.MIN_VALUE, new Double(0.0000001));
  }

  /**
   * Tiling defaults to a 2 by 2 grid without an HTML table; the column, row and HTML fields are
   * enabled only while tiling is active.
   */
  protected void declareTiling(SettingsMap settingsMap) {
    ConditionalSetter conditions = new ConditionalSetter(settingsMap);
    settingsMap.addBool(TILING_ACTIVE_KEY, false);
    settingsMap.addInt(TILE_COLUMN_COUNT_KEY, 2).setAttribute(IntegerKeys.MIN_VALUE, new Integer(0));
    settingsMap.addInt(TILE_ROW_COUNT_KEY, 2).setAttribute(IntegerKeys.MIN_VALUE, new Integer(0));
    settingsMap.addBool(GENERATE_HTML_TABLE_KEY, false);
    conditions.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE, TILE_COLUMN_COUNT_KEY);
    conditions.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE, TILE_ROW_COUNT_KEY);
    conditions.enableWhen(TILING_ACTIVE_KEY, Boolean.TRUE, GENERATE_HTML_TABLE_KEY);
  }

  /**
   * Translates option values into WriterSettings. A size or clip choice that matches none of its
   * keys leaves the previous fit or size mode unchanged.
   */
  protected void applySettings()
  {
    SettingsMap settingsMap = getSettingsMap();

    // get size options
    if (settingsMap.getString(SIZE_KEY).equals(ORIGINAL_SIZE_KEY))
      settings.setFitMode(WriterSettings.FIT_NONE);
    else if (settingsMap.getString(SIZE_KEY).equals(CUSTOM_WIDTH_FLAG_KEY))
      settings.setFitMode(WriterSettings.FIT_WIDTH);
    else if (settingsMap.getString(SIZE_KEY).equals(CUSTOM_HEIGHT_FLAG_KEY))
      settings.setFitMode(WriterSettings.FIT_SCALE);
    // Width and height are clamped to at least 1 and the scale to at least 0.0000001, so a zero or
    // negative value still yields a positive setting; for example, a width of 0 becomes 1. The
    // margin is passed on unclamped.
    settings.setWidth(Math.max(settingsMap.getInt(CUSTOM_WIDTH_KEY), 1));
    settings.setHeight(Math.max(settingsMap.getInt(CUSTOM_HEIGHT_KEY), 1));
    settings.setMargin(settingsMap.getInt(MARGIN_KEY));

    // get scaling options
    settings.setScale(Math.max(settingsMap.getDouble(SCALING_FACTOR_KEY), 0.0000001));

    // get clip options
    if (settingsMap.getString(CLIP_REGION_KEY).equals(CLIP_GRAPH_KEY))
      settings.setSizeMode(WriterSettings.MODE_BOUNDS);
    else if (settingsMap.getString(CLIP_REGION_KEY).equals(CLIP_VIEW_KEY))
      settings.setSizeMode(WriterSettings.MODE_DATA);
  }

  /**
   * Copies only the fractional-metrics hint, and only when the source has one and the sink does
   * not, so a hint already on the sink is kept; a null source is ignored.
   */
  protected void copyRenderingHints(Canvas sink, Canvas source) {
    if (source != null) {
      RenderingHints.Key key = RenderingHints.KEY_FRACTIONALMETRICS;
      Object value = source.getRenderingHints().get(key);
      if (value != null) {
        RenderingHints ourHints = sink.getRenderingHints();
        if (ourHints.get(key) == null)
          ourHints.put(key, value);
      }
    }
  }

  public byte getMode() {
    return mode;
  }

  public void setDocumentUrl(URL url) {
    documentUrl = url;
  }

  public URL getDocumentUrl() {
    return documentUrl;
  }

  protected abstract GraphWriter createWriter();

  /**
   * Creates the writer on first use; after setWriter it returns the replacement until it is set
   * again.
   */
  public GraphWriter getWriter() {
    if (writer == null)
      writer = createWriter();
    return writer;
  }

  protected void setWriter(GraphWriter writer) {
    this.writer = writer;
  }

  /**
   * Reads or writes the document according to the mode. Illegal-argument, I/O and out-of-memory
   * failures are caught and logged only when shouldReport accepts them, so callers see no
   * exception for those. The IllegalStateException for a missing URL is not among them and reaches
   * the caller.
   */
  protected void exportGraph()
  {
    try {
      Document document = getDocument();

      // resolve the target URL
      URL url = getDocumentUrl();
      if (url == null) {
        url = document.getUrl();
      }
      if (url == null) {
        throw new IllegalStateException("No URL given");
      }
      switch (getMode()) {
        case OUTPUT_MODE:
          // A file URL becomes a canonical local path via URI; if the URL string is not a valid
          // URI, the URL's raw file part is used instead. Either way the document is marked saved
          // after writing.
          try {
            File file = new File(new URI(url.toString()));
            String pathname = file.getCanonicalPath();
            getWriter().write(getDocument(), pathname);
            getDocument().markSaved();
            break;
          } catch (URISyntaxException e) {
            String pathname = url.getFile();
            getWriter().write(getDocument(), pathname);
            getDocument().markSaved();
            break;
          }
        case INPUT_MODE:
          // Input mode hands the URL itself to the writer's read.
          getWriter().read(getDocument(), url);
          break;
        default:
          break;
      }
    } catch (IllegalArgumentException e) {
      if (shouldReport(e))
        Log.error(e);
    } catch (IOException e) {
      if (shouldReport(e))
        Log.error(e);
    } catch (OutOfMemoryError e) {
      if (shouldReport(e))
        Log.outOfMemory(e);
    }
  }
}
