package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;

interface DataProviderFactory2 {
  /**
   * A null result makes ScopedMapperHandler skip registering its handler.
   */
  DataProvider provide(GraphMLWriter node);
}
