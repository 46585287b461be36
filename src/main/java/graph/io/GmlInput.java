/*
 * Reads a GML file into the document: input mode makes the inherited exportGraph call the GML
 * writer's read method with the document URL instead of writing.
 */
package graph.io;

import app.writer.GmlWriter;
import app.writer.GraphWriter;

/**
 * Provides GML input.
 */
public class GmlInput extends GraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public GmlInput() {
    super("GMLInput");
    setMode(GraphFormat.INPUT_MODE);
  }

  protected GraphWriter createWriter() {
    return new GmlWriter();
  }

}
