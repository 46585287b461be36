/*
 * Writes the document to a GML file through the inherited exportGraph, which in output mode calls
 * the GML writer's write method; the format is flagged as not modifying the graph.
 */
package graph.io;

import app.writer.GmlWriter;
import app.writer.GraphWriter;

/**
 * Provides GML output.
 */
public class GmlOutput extends GraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public GmlOutput() {
    super("GMLOutput");
    setMode(GraphFormat.OUTPUT_MODE);
    setModifiesGraph(false);
  }

  protected GraphWriter createWriter() {
    return new GmlWriter();
  }

}
