/*
 * Exports the document to TGF and imports it back. Writing numbers nodes by graph index plus one
 * and builds the whole text in memory before a single file write. Reading parses and checks every
 * line first. Only then does it clear the document, create the nodes in file order and map each
 * file id to its node so the edge lines can be resolved.
 */
package app.writer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.table.Document;

/**
 * Writes and reads the Trivial Graph Format: one line "id label" per node, a line "#", then one
 * line "source target label" per edge. Ignored labels are left out when writing and not taken
 * over when reading.
 */
public class TgfWriter implements GraphWriter
{
  private boolean ignoreNodeLabels;
  private boolean ignoreEdgeLabels;

  public void setIgnoreNodeLabels(boolean ignoreNodeLabels)
  {
    this.ignoreNodeLabels = ignoreNodeLabels;
  }

  public void setIgnoreEdgeLabels(boolean ignoreEdgeLabels)
  {
    this.ignoreEdgeLabels = ignoreEdgeLabels;
  }

  public void write(Document document, String pathname) throws IOException
  {
    StringBuilder out = new StringBuilder();
    for (NodeCursor c = document.nodes(); c.ok(); c.next())
    {
      // IDs are 1-based. Example: nodes A and B with an edge A to B labelled x give the lines "1
      // A", "2 B", "#", "1 2 x".
      out.append(c.node().index() + 1);
      appendLabel(out, ignoreNodeLabels ? "" : document.getView(c.node()).getLabelText());
    }
    out.append("#\n");
    for (EdgeCursor c = document.edges(); c.ok(); c.next())
    {
      Edge edge = c.edge();
      out.append(edge.source().index() + 1).append(' ').append(edge.target().index() + 1);
      appendLabel(out, ignoreEdgeLabels ? "" : document.getEdgeView(edge).getLabelText());
    }
    Files.write(Paths.get(pathname), out.toString().getBytes(StandardCharsets.UTF_8));
  }

  private static void appendLabel(StringBuilder out, String label)
  {
    // An empty or ignored label writes just the id line. Line breaks inside a label become spaces,
    // so each record stays on one line.
    if (label.length() > 0)
    {
      out.append(' ').append(label.replace('\n', ' ').replace('\r', ' '));
    }
    out.append('\n');
  }

  /**
   * Replaces the document's graph with the one in the file. A file with an edge at an unknown
   * node is rejected before the document is changed.
   */
  public void read(Document document, URL url) throws IOException
  {
    List nodeLines = new ArrayList();
    List edgeLines = new ArrayList();
    Set ids = new HashSet();
    BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
    try
    {
      List lines = nodeLines;
      for (String line = in.readLine(); line != null; line = in.readLine())
      {
        line = line.trim();
        // The first trimmed line starting with # switches to edges; later # lines change nothing
        // and are not stored.
        if (line.startsWith("#"))
        {
          lines = edgeLines;
        }
        else if (line.length() > 0)
        {
          // The split limit keeps spaces inside labels: "1 2 my label" gives ["1", "2", "my
          // label"], and the node line "3 a b" gives ["3", "a b"].
          String[] parts = line.split("\\s+", lines == nodeLines ? 2 : 3);
          if (lines == nodeLines)
          {
            ids.add(parts[0]);
          }
          else if (parts.length < 2 || !ids.contains(parts[0]) || !ids.contains(parts[1]))
          {
            // Edges are checked against the ids of the node lines only. An edge line with a single
            // field also fails here, before the document is touched.
            throw new IOException("TGF edge at an unknown node: " + line);
          }
          lines.add(parts);
        }
      }
    }
    finally
    {
      in.close();
    }
    document.clear();
    Map nodes = new HashMap();
    for (int i = 0; i < nodeLines.size(); i++)
    {
      String[] parts = (String[]) nodeLines.get(i);
      Node node = document.createNode();
      // With a repeated id, the node read last replaces the earlier one in the map, so every edge
      // line attaches to that node.
      nodes.put(parts[0], node);
      if (parts.length > 1 && !ignoreNodeLabels)
      {
        document.getView(node).setLabelText(parts[1]);
      }
    }
    for (int i = 0; i < edgeLines.size(); i++)
    {
      String[] parts = (String[]) edgeLines.get(i);
      Edge edge = document.createEdge((Node) nodes.get(parts[0]), (Node) nodes.get(parts[1]));
      if (parts.length > 2 && !ignoreEdgeLabels)
      {
        document.getEdgeView(edge).setLabelText(parts[2]);
      }
    }
  }
}
