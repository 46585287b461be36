/*
 * Writes the document as GraphML. In output mode the inherited exportGraph resolves a file path
 * from the document URL, calls the GraphML writer's write method and then marks the document
 * saved.
 */
package graph.io;

import app.writer.GraphMlWriter;
import app.writer.GraphWriter;

/**
 * Provides GraphML output.
 */
public class GraphMlOutput extends GraphFormat
{

  //--------------------------------------------------------------------------------------------------------------------
  //  FIELDS
  //--------------------------------------------------------------------------------------------------------------------

  public static final String WRITE_DTD_KEY = "WRITE_DTD";
  public static final String WRITE_XML_SCHEMA_KEY = "WRITE_XML_SCHEMA";
  public static final String IGNORE_GRAPHICS_KEY = "IGNORE_GRAPHICS";
  public static final String WRITE_EMBEDDED_RESOURCES_KEY = "WRITE_EMBEDDED_RESOURCES";

  //--------------------------------------------------------------------------------------------------------------------
  //  METHODS
  //--------------------------------------------------------------------------------------------------------------------

  public GraphMlOutput() {
    super("GraphMLOutput");
    // Output mode is also the base class default.
    setMode(GraphFormat.OUTPUT_MODE);
  }

  /**
   * Created lazily by the inherited getWriter and reused for later exports.
   */
  protected GraphWriter createWriter() {
    return new GraphMlWriter();
  }

}
