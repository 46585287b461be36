/*
 * Data provider factory that ignores the writer and always returns the one provider given at
 * construction.
 */
package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;

class FixedDataProviderFactory implements DataProviderFactory {
  private final DataProvider dataProvider;

  FixedDataProviderFactory(GraphMLIOHandler handler, DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public DataProvider provide(GraphMLWriter writer) {
    return dataProvider;
  }
}
