package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;

class DataProviderFactory implements DataProviderFactory2 {
  private final DataProvider dataProvider;

  /**
   * Every writer gets this same provider instance.
   */
  DataProviderFactory(GraphMLIOHandler handler, DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public DataProvider provide(GraphMLWriter node) {
    return dataProvider;
  }
}
