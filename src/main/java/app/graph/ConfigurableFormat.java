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
  private final String shortName;
  private final String longName;
  private SettingsMap settingsMap;
  private Document document;
  private Canvas canvas;
  private boolean modifiesGraph = true;

  protected ConfigurableFormat(String name)
  {
    this(name, name, name);
  }

  protected ConfigurableFormat(String name, String shortName, String longName)
  {
    this.name = name;
    this.shortName = shortName;
    this.longName = longName;
  }

  public String getName()
  {
    return name;
  }

  public String getShortName()
  {
    return shortName;
  }

  public String getLongName()
  {
    return longName;
  }

  /**
   * The settings, made by {@link #createSettings()} on the first call.
   */
  public SettingsMap getSettingsMap()
  {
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

  public boolean isModifiesGraph()
  {
    return modifiesGraph;
  }

  public void setModifiesGraph(boolean modifiesGraph)
  {
    this.modifiesGraph = modifiesGraph;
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
      canvas = document.getCanvas() != null ? document.getCanvas() : new Canvas(document);
    }
    this.document = document;
    this.canvas = canvas;
    exportGraph();
  }

  protected abstract void exportGraph();
}
