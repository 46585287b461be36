/*
 * Common contract of the graph and image formats: write a document to a path and read one from a
 * URL.
 */
package app.writer;

import java.io.IOException;
import java.net.URL;
import app.table.Document;

/**
 * Writes a document to a file and reads one from a URL in one format.
 */
public interface GraphWriter
{
  void write(Document document, String pathname) throws IOException;

  /**
   * Replaces the document's graph with the one read.
   */
  void read(Document document, URL url) throws IOException;
}
