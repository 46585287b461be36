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
import app.base.DataAcceptor;
import app.base.DataProvider;
import app.formats.graphml.output.XmlWriter;
import app.graph.Edge;
import app.graphml.io.RealizerSerializerManager;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.Document;
import app.table.EdgeRealizerContext;
import app.table.GraphView;
import graphml.io.DoubleAttribute;
import graphml.io.GraphMLIOHandler;
import graphml.io.KeyScope;
import graphml.io.NodeFilter;
import graphml.io.StringAttribute;
import graphml.io.input.GraphMLParseException;
import graphml.io.input.InputHandler;
import graphml.io.input.KeyDefinition;
import graphml.io.output.GraphMLWriteException;

/**
 * Writes and reads a document as GraphML through the GraphML engine: a node key
 * <code>label</code> and double keys <code>x</code>, <code>y</code>, <code>width</code> and
 * <code>height</code> (the node's frame), and an edge key <code>label</code>. Further keys, such as
 * view graphics, are registered in {@link #createOutputHandler} and {@link #createInputHandler}.
 */
public class GraphMlWriter implements GraphWriter
{
  private static final String[] NODE_KEYS = { "label", "x", "y", "width", "height" };

  public void write(Document document, String pathname) throws IOException
  {
    Writer out = Files.newBufferedWriter(Paths.get(pathname), StandardCharsets.UTF_8);
    try
    {
      createOutputHandler(document).write(document, new XmlWriter(out));
    }
    catch (GraphMLWriteException e)
    {
      throw new IOException(e.getMessage(), e);
    }
    finally
    {
      out.close();
    }
  }

  /**
   * The handler writing the document's keys.
   */
  protected GraphMLIOHandler createOutputHandler(Document document)
  {
    GraphMLIOHandler handler = new GraphMLIOHandler();
    handler.addOutputHandler(new StringAttribute("label", KeyScope.NODE), KeyScope.NODE,
        new ViewValues(document, "label"));
    for (int i = 1; i < NODE_KEYS.length; i++)
    {
      handler.addOutputHandler(new DoubleAttribute(NODE_KEYS[i], KeyScope.NODE), KeyScope.NODE,
          new ViewValues(document, NODE_KEYS[i]));
    }
    handler.addOutputHandler(new StringAttribute("label", KeyScope.EDGE), KeyScope.EDGE,
        new ViewValues(document, "edge"));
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
      createInputHandler(read).read(read, in);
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

  /**
   * The handler reading the keys into the views of the document read.
   */
  protected GraphMLIOHandler createInputHandler(Document read)
  {
    GraphMLIOHandler handler = new GraphMLIOHandler();
    for (int i = 0; i < NODE_KEYS.length; i++)
    {
      bind(handler, NODE_KEYS[i], KeyScope.NODE, new ViewValues(read, NODE_KEYS[i]));
    }
    bind(handler, "label", KeyScope.EDGE, new ViewValues(read, "edge"));
    new RealizerSerializerManager().configure(handler);
    return handler;
  }

  private static void bind(GraphMLIOHandler handler, final String name, final KeyScope scope, ViewValues values)
  {
    final InputHandler input = GraphMLIOHandler.createInputHandler("label".equals(name)
        ? graphml.io.ValueType.STRING : graphml.io.ValueType.DOUBLE);
    handler.addInputHandler(new NodeFilter()
    {
      public boolean accept(KeyDefinition key)
      {
        return name.equals(key.getName()) && key.getScope() == scope;
      }
    }, input, values);
  }

  /**
   * One value of the views of a document: a node's label, x, y, width or height, or an edge's
   * label ("edge").
   */
  static class ViewValues implements DataProvider, DataAcceptor
  {
    private final Document document;
    private final String field;

    ViewValues(Document document, String field)
    {
      this.document = document;
      this.field = field;
    }

    public Object get(Object key)
    {
      if ("edge".equals(field))
      {
        return document.getEdgeView((Edge) key).getLabelText();
      }
      GraphView view = document.getView((Node) key);
      if ("label".equals(field))
      {
        return view.getLabelText();
      }
      return Double.valueOf("x".equals(field) ? view.getX() : "y".equals(field) ? view.getY()
          : "width".equals(field) ? view.getWidth() : view.getHeight());
    }

    public boolean getBool(Object key)
    {
      return ((Boolean) get(key)).booleanValue();
    }

    public double getDouble(Object key)
    {
      return ((Number) get(key)).doubleValue();
    }

    public int getInt(Object key)
    {
      return ((Number) get(key)).intValue();
    }

    public void set(Object key, Object value)
    {
      if ("edge".equals(field))
      {
        document.getEdgeView((Edge) key).setLabelText((String) value);
      }
      else if ("label".equals(field))
      {
        document.getView((Node) key).setLabelText((String) value);
      }
      else
      {
        setDouble(key, ((Number) value).doubleValue());
      }
    }

    public void setBool(Object key, boolean value)
    {
      set(key, Boolean.valueOf(value));
    }

    public void setDouble(Object key, double value)
    {
      GraphView view = document.getView((Node) key);
      if ("x".equals(field) || "y".equals(field))
      {
        view.setLocation("x".equals(field) ? value : view.getX(), "y".equals(field) ? value : view.getY());
      }
      else
      {
        view.setSize("width".equals(field) ? value : view.getWidth(), "height".equals(field) ? value : view.getHeight());
      }
    }

    public void setInt(Object key, int value)
    {
      setDouble(key, value);
    }
  }
}
