/*
 * Chooses the data provider to use for a given GraphML writer.
 */
package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;

interface DataProviderFactory {
  DataProvider provide(GraphMLWriter writer);
}
