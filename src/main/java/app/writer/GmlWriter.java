/*
 * Saves a document's nodes and edges as GML text and loads such text back into a document. write
 * builds the whole text in memory, numbering nodes by index and turning labels into ASCII strings
 * with quote. read parses the text with Parser into alternating key and value lists, checks every
 * node and edge, and only then clears and refills the document. decode reverses quote for the
 * strings the parser meets, and entries, value and number look keys up in the parsed lists.
 */
package app.writer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.Document;
import app.table.EdgeRealizerContext;
import app.table.GraphView;

/**
 * Writes and reads GML: <code>graph [ node [ id label graphics [ x y w h ] ] edge [ source
 * target label ] ]</code>, where x and y are the centre of the node. The file is ASCII; other
 * characters, quotes and ampersands in strings are written as character entities.
 */
public class GmlWriter implements GraphWriter
{
  public void write(Document document, String pathname) throws IOException
  {
    // The directed flag is written but read ignores it.
    StringBuilder out = new StringBuilder("graph [\n  directed 1\n");
    for (NodeCursor c = document.nodes(); c.ok(); c.next())
    {
      GraphView view = document.getView(c.node());
      // Node ids are node indices, which the edges below refer to.
      out.append("  node [\n    id ").append(c.node().index());
      out.append("\n    label ").append(quote(view.getLabelText()));
      // Coordinates are written through Double.toString, so read parses them back with
      // Double.parseDouble.
      out.append("\n    graphics [\n      x ").append(view.getCenterX()).append("\n      y ").append(view.getCenterY());
      out.append("\n      w ").append(view.getWidth()).append("\n      h ").append(view.getHeight());
      out.append("\n    ]\n  ]\n");
    }
    for (EdgeCursor c = document.edges(); c.ok(); c.next())
    {
      Edge edge = c.edge();
      out.append("  edge [\n    source ").append(edge.source().index());
      out.append("\n    target ").append(edge.target().index());
      out.append("\n    label ").append(quote(document.getEdgeView(edge).getLabelText())).append("\n  ]\n");
    }
    out.append("]\n");
    // US_ASCII is lossless here because quote turns every character outside 32 to 126 into an
    // entity.
    Files.write(Paths.get(pathname), out.toString().getBytes(StandardCharsets.US_ASCII));
  }

  static String quote(String text)
  {
    StringBuilder out = new StringBuilder("\"");
    for (int i = 0; i < text.length(); i++)
    {
      char ch = text.charAt(i);
      // The parser ends a string at the next quote and reads ampersands as entity starts, so both
      // are escaped along with control and non-ASCII characters.
      if (ch == '"' || ch == '&' || ch < 32 || ch > 126)
      {
        // Example: a"b becomes "a&#34;b", and é becomes &#233;; a surrogate pair becomes two
        // entities, one per UTF-16 unit.
        out.append("&#").append((int) ch).append(';');
      }
      else
      {
        out.append(ch);
      }
    }
    return out.append('"').toString();
  }

  /**
   * Replaces the document's graph with the first graph of the GML file.
   */
  public void read(Document document, URL url) throws IOException
  {
    String text;
    InputStream in = url.openStream();
    try
    {
      // ISO-8859-1 maps each byte to one character, so any byte sequence reads without a decoding
      // error.
      text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
    }
    finally
    {
      in.close();
    }
    // The top-level list must run to the end of the text, and a graph entry is required.
    List graph = (List) value(new Parser(text).parseList(false), "graph", true);
    // check all before the document changes
    List nodeLists = entries(graph, "node");
    List edgeLists = entries(graph, "edge");
    Map nodes = new HashMap();
    double[][] frames = new double[nodeLists.size()][];
    for (int i = 0; i < nodeLists.size(); i++)
    {
      List entries = (List) nodeLists.get(i);
      // Ids are kept as their raw text, so "1" and "1.0" name different nodes; a duplicate id
      // later maps to the last node made for it.
      nodes.put(value(entries, "id", true), null);
      List graphics = (List) value(entries, "graphics", false);
      if (graphics != null)
      {
        // Each missing graphics key takes its own default: centre 15, 15 and size 30 by 30.
        frames[i] = new double[] { number(graphics, "x", 15), number(graphics, "y", 15), number(graphics, "w", 30),
            number(graphics, "h", 30) };
      }
    }
    for (int i = 0; i < edgeLists.size(); i++)
    {
      List entries = (List) edgeLists.get(i);
      // Every edge end must match a node id before anything changes, so a bad file leaves the
      // document as it was.
      if (!nodes.containsKey(value(entries, "source", true)) || !nodes.containsKey(value(entries, "target", true)))
      {
        throw new IOException("GML edge at an unknown node: " + entries);
      }
    }
    // Clearing happens only after all parsing and checks have passed.
    document.clear();
    for (int i = 0; i < nodeLists.size(); i++)
    {
      List entries = (List) nodeLists.get(i);
      Node node = document.createNode();
      nodes.put(value(entries, "id", true), node);
      GraphView view = document.getView(node);
      view.setLabelText((String) value(entries, "label", false));
      if (frames[i] != null)
      {
        // The size is set first and the centre last, so the node ends centred on the file's x and
        // y.
        view.setSize(frames[i][2], frames[i][3]);
        view.setCenter(frames[i][0], frames[i][1]);
      }
    }
    for (int i = 0; i < edgeLists.size(); i++)
    {
      List entries = (List) edgeLists.get(i);
      Node source = (Node) nodes.get(value(entries, "source", true));
      Node target = (Node) nodes.get(value(entries, "target", true));
      EdgeRealizerContext view = document.getEdgeView(document.createEdge(source, target));
      view.setLabelText((String) value(entries, "label", false));
    }
  }

  /**
   * The list values of all entries with the key.
   */
  private static List entries(List entries, String key)
  {
    List lists = new ArrayList();
    // Parsed lists alternate key and value, so even indices are keys and i + 1 is always in range.
    for (int i = 0; i < entries.size(); i += 2)
    {
      // Entries whose value is not a list, such as node 5, are skipped.
      if (key.equals(entries.get(i)) && entries.get(i + 1) instanceof List)
      {
        lists.add(entries.get(i + 1));
      }
    }
    return lists;
  }

  /**
   * The value of the first entry with the key in a list of key, value, key, value...
   */
  private static Object value(List entries, String key, boolean required) throws IOException
  {
    for (int i = 0; i < entries.size(); i += 2)
    {
      if (key.equals(entries.get(i)))
      {
        return entries.get(i + 1);
      }
    }
    if (required)
    {
      throw new IOException("GML list without " + key);
    }
    return null;
  }

  private static double number(List entries, String key, double fallback) throws IOException
  {
    // A missing key or a list value takes the fallback, while a String must parse: "1e3" gives
    // 1000.0, but "1-2" throws.
    Object value = value(entries, key, false);
    try
    {
      return value instanceof String ? Double.parseDouble((String) value) : fallback;
    }
    catch (NumberFormatException e)
    {
      throw new IOException("GML " + key + " is not a number: " + value);
    }
  }

  /**
   * Parses GML text into lists of key, value, key, value..., where a value is a String (a
   * number's text or a decoded string) or a List.
   */
  static class Parser
  {
    private final String text;
    private int pos;

    Parser(String text)
    {
      this.text = text;
    }

    /**
     * With inBrackets false the list must end at the end of the text; with true it must end at a
     * closing bracket.
     */
    List parseList(boolean inBrackets) throws IOException
    {
      List entries = new ArrayList();
      while (true)
      {
        skipSpace();
        if (pos == text.length() || text.charAt(pos) == ']')
        {
          // A closing bracket at the top level, or the text ending inside brackets, is an error.
          if (inBrackets == (pos == text.length()))
          {
            throw new IOException("GML: unbalanced brackets at " + pos);
          }
          // Steps past the closing bracket; at the top level it only moves past the end, where
          // nothing reads further.
          pos++;
          return entries;
        }
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'))
        {
          pos++;
        }
        // A key may hold letters, digits and underscores but must begin with a letter.
        if (start == pos || !Character.isLetter(text.charAt(start)))
        {
          throw new IOException("GML: key expected at " + start);
        }
        entries.add(text.substring(start, pos));
        entries.add(parseValue());
      }
    }

    private Object parseValue() throws IOException
    {
      skipSpace();
      if (pos == text.length())
      {
        throw new IOException("GML: value expected at the end");
      }
      char ch = text.charAt(pos);
      if (ch == '[')
      {
        pos++;
        return parseList(true);
      }
      if (ch == '"')
      {
        // A string runs to the next quote with no escape, which is why quote writes quotes as
        // entities.
        int end = text.indexOf('"', pos + 1);
        if (end < 0)
        {
          throw new IOException("GML: unterminated string at " + pos);
        }
        String value = decode(text.substring(pos + 1, end));
        pos = end + 1;
        return value;
      }
      int start = pos;
      // Number text is only collected here, not checked; number validates it when it is used.
      while (pos < text.length() && "+-.0123456789eE".indexOf(text.charAt(pos)) >= 0)
      {
        pos++;
      }
      if (start == pos)
      {
        throw new IOException("GML: value expected at " + start);
      }
      return text.substring(start, pos);
    }

    private void skipSpace()
    {
      while (pos < text.length())
      {
        // A hash starts a comment that runs to the end of the line.
        if (text.charAt(pos) == '#')
        {
          while (pos < text.length() && text.charAt(pos) != '\n')
          {
            pos++;
          }
        }
        else if (Character.isWhitespace(text.charAt(pos)))
        {
          pos++;
        }
        else
        {
          return;
        }
      }
    }
  }

  /**
   * Named entities, in the same order as the characters "&\"<>" that they stand for.
   */
  private static final String[] ENTITIES = { "amp", "quot", "lt", "gt" };

  /**
   * Replaces numeric character entities and &amp;amp; &amp;quot; &amp;lt; &amp;gt;.
   */
  static String decode(String text)
  {
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < text.length())
    {
      int end = text.indexOf(';', i);
      // An ampersand followed by at least one character before a semicolon is tried as an entity;
      // anything else is copied as it is.
      if (text.charAt(i) == '&' && end > i + 1)
      {
        String entity = text.substring(i + 1, end);
        int code = Arrays.asList(ENTITIES).indexOf(entity);
        // A known name maps by its position in the table; otherwise # and one to five digits give
        // the character code, and -1 marks no match.
        code = code >= 0 ? "&\"<>".charAt(code) : entity.matches("#[0-9]{1,5}") ? Integer.parseInt(entity.substring(1)) : -1;
        if (code >= 0)
        {
          out.append((char) code);
          i = end + 1;
          continue;
        }
      }
      // Example: "a&#38;b&amp;" gives "a&b&", while an unknown entity such as &nbsp; is kept
      // literally.
      out.append(text.charAt(i++));
    }
    return out.toString();
  }
}
