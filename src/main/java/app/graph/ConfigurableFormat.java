/*
 * Base for an export step that works on a document and its canvas. run picks the canvas, stores
 * both in fields and then calls exportGraph, so subclasses read them through getDocument and
 * getCanvas during the export. The settings are made by createSettings the first time
 * getSettingsMap is called.
 */
package app.graph;

import app.settings.SettingsMap;
import app.table.Canvas;
import app.table.Document;

/**
 * A named import or export format with its own settings. {@link #run} sets the document and
 * canvas it works on and runs {@link #exportGraph()}.
 */
public abstract class ConfigurableFormat
{
  private final String name;
  private SettingsMap settingsMap;
  /**
   * Null until run is called; afterwards it keeps the document of the last run.
   */
  private Document document;
  private Canvas canvas;

  protected ConfigurableFormat(String name)
  {
    // Uses the one name as the name, the short name and the long name.
    this(name, name, name);
  }

  /**
   * The short and long names only label the format in a user interface, which this library has not.
   */
  protected ConfigurableFormat(String name, String shortName, String longName)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * The settings, made by {@link #createSettings()} on the first call.
   */
  public SettingsMap getSettingsMap()
  {
    // createSettings runs once per format object, unless it returns null, in which case the next
    // call tries again.
    if (settingsMap == null)
    {
      settingsMap = createSettings();
    }
    return settingsMap;
  }

  /**
   * An empty map; formats with options override this.
   */
  protected SettingsMap createSettings()
  {
    return new SettingsMap(name);
  }

  public Document getDocument()
  {
    return document;
  }

  /**
   * The view canvas of the document.
   */
  public Canvas getCanvas()
  {
    return canvas;
  }

  /**
   * Stores nothing: whether a format modifies the graph only concerns a user interface, which this
   * library has not.
   */
  public void setModifiesGraph(boolean modifiesGraph)
  {
  }

  /**
   * Whether a fault caught during the run is reported; every fault is.
   */
  public boolean shouldReport(Throwable fault)
  {
    return true;
  }

  /**
   * Runs the format on the document, shown on the given canvas. Without a canvas it takes the
   * document's own, or a new one of the document.
   */
  public void run(Document document, Canvas canvas)
  {
    if (canvas == null)
    {
      // A null document together with a null canvas throws NullPointerException here.
      canvas = document.getCanvas() != null ? document.getCanvas() : new Canvas(document);
    }
    // The fields are set before exportGraph, so the subclass sees this run's document and canvas.
    this.document = document;
    this.canvas = canvas;
    exportGraph();
  }

  protected abstract void exportGraph();
}
