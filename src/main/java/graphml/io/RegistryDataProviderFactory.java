/*
 * Fetches the data provider registered under a fixed tag from the registry of the writer's graph,
 * so the result follows whichever graph is being written.
 */
package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;

class RegistryDataProviderFactory implements DataProviderFactory {
  private final Object registryTag;

  RegistryDataProviderFactory(GraphMLIOHandler handler, Object registryTag) {
    this.registryTag = registryTag;
  }

  public DataProvider provide(GraphMLWriter writer) {
    return writer.getGraph().getRegistry().getDataProvider(registryTag);
  }
}
