/*
 * Reads a GraphML file into the document: the input mode set in the constructor makes the
 * inherited exportGraph call the GraphML writer's read method with the document URL.
 */
package graph.io;

import app.writer.GraphMlWriter;
import app.writer.GraphWriter;

/**
 * Provides GraphML input.
 */
public class GraphMlInput extends GraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  public static final String VALIDATION_KEY = "VALIDATION";

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public GraphMlInput() {
    super("GraphMLInput");
    setMode(GraphFormat.INPUT_MODE);
  }

  /**
   * A new writer is made only when the inherited getWriter has none cached.
   */
  protected GraphWriter createWriter() {
    return new GraphMlWriter();
  }

}
