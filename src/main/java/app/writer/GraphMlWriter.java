/*
 * Saves a document to a GraphML file and rebuilds one from a GraphML URL. Both directions use a
 * fresh handler that the realizer serializer manager configures, so node and edge views travel as
 * graphics data. Reading parses into a scratch document first. Only after that parse succeeds is
 * the target cleared and every node and edge copied over with its view.
 */
package app.writer;

import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import app.formats.graphml.output.XmlWriter;
import app.graph.Edge;
import app.graphml.io.RealizerSerializerManager;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.Document;
import app.table.EdgeRealizerContext;
import app.table.GraphView;
import graphml.io.GraphMLIOHandler;
import graphml.io.input.GraphMLParseException;
import graphml.io.output.GraphMLWriteException;

/**
 * Writes and reads a document as GraphML through the GraphML engine: the node and edge views,
 * with their labels and geometry, are the graphics data of the {@link RealizerSerializerManager}.
 */
public class GraphMlWriter implements GraphWriter
{
  public void write(Document document, String pathname) throws IOException
  {
    // A file that cannot be opened fails here with an IOException. Once it is open, the finally
    // block closes it whether the GraphML write succeeds or fails.
    Writer out = Files.newBufferedWriter(Paths.get(pathname), StandardCharsets.UTF_8);
    try
    {
      createHandler().write(document, new XmlWriter(out));
    }
    catch (GraphMLWriteException e)
    {
      // Engine write failures are rethrown as IOException so the method keeps to the GraphWriter
      // contract.
      throw new IOException(e.getMessage(), e);
    }
    finally
    {
      out.close();
    }
  }

  /**
   * The handler writing and reading the views as graphics data.
   */
  private static GraphMLIOHandler createHandler()
  {
    // A new handler per call, so handlers registered by the manager are never shared between
    // writes or reads.
    GraphMLIOHandler handler = new GraphMLIOHandler();
    new RealizerSerializerManager().configure(handler);
    return handler;
  }

  /**
   * Replaces the document's graph with the one read. The file is read completely into a new
   * document first, so a file that cannot be read leaves the document as it was.
   */
  public void read(Document document, URL url) throws IOException
  {
    Document read = new Document();
    read.setDefaultNodeView(document.getDefaultNodeView());
    read.setDefaultEdgeView(document.getDefaultEdgeView());
    InputStream in = url.openStream();
    try
    {
      createHandler().read(read, in);
    }
    catch (GraphMLParseException e)
    {
      throw new IOException(e.getMessage(), e);
    }
    finally
    {
      in.close();
    }
    document.clear();
    // Maps each node of the scratch document to its copy, so edges can be recreated between the
    // copies in the target.
    Map nodes = new HashMap();
    for (NodeCursor c = read.nodes(); c.ok(); c.next())
    {
      GraphView view = read.getView(c.node());
      nodes.put(c.node(), document.createNode(view.createCopy(view)));
    }
    for (EdgeCursor c = read.edges(); c.ok(); c.next())
    {
      Edge edge = document.createEdge((Node) nodes.get(c.edge().source()), (Node) nodes.get(c.edge().target()));
      document.setEdgeView(edge, new EdgeRealizerContext(read.getEdgeView(c.edge())));
    }
  }
}
