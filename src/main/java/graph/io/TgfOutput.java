/*
 * Writes the document in Trivial Graph Format, optionally leaving out node or edge labels, and is
 * flagged as not modifying the graph. exportGraph copies both options onto the TgfWriter before
 * GraphFormat resolves the file path and writes.
 */
package graph.io;

import app.settings.SettingsMap;
import app.writer.GraphWriter;
import app.writer.TgfWriter;

/**
 * Export graphs in the Trivial Graph Format.
 */
public class TgfOutput extends GraphFormat
{

  static final String IGNORE_NODE_LABELS_KEY = "IGNORE_NODE_LABELS";
  static final String IGNORE_EDGE_LABELS_KEY = "IGNORE_EDGE_LABELS";

  public TgfOutput() {
    super("TGF_OUTPUT");
    setMode(GraphFormat.OUTPUT_MODE);
    setModifiesGraph(false);
  }

  protected SettingsMap createSettings() {
    SettingsMap settingsMap = new SettingsMap(getName());
    settingsMap.addBool(IGNORE_NODE_LABELS_KEY, false);
    settingsMap.addBool(IGNORE_EDGE_LABELS_KEY, false);
    return settingsMap;
  }

  protected void applyLabelOptions() {
    SettingsMap settingsMap = getSettingsMap();
    TgfWriter w = (TgfWriter) getWriter();
    w.setIgnoreNodeLabels(settingsMap.getBool(IGNORE_NODE_LABELS_KEY));
    w.setIgnoreEdgeLabels(settingsMap.getBool(IGNORE_EDGE_LABELS_KEY));
  }

  /**
   * The options are reapplied on every export, so changed settings take effect on the next write.
   */
  protected void exportGraph() {
    applyLabelOptions();
    super.exportGraph();
  }

  protected GraphWriter createWriter() {
    return new TgfWriter();
  }

}
