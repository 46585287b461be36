/*
 * Writer configurator that, when its predicate holds for a writer, builds an output handler,
 * attaches a data provider from its factory and registers the handler under a fixed key scope.
 */
package graphml.io;

import app.base.DataProvider;
import graphml.io.output.GraphMLWriter;
import graphml.io.output.OutputHandler;
import graphml.io.output.WriterConfigurator;

class ScopedMapperHandler implements WriterConfigurator {
  private final GraphPredicate queryPredicate;
  private final OutputHandlerFactory outputHandlerFactory;
  private final DataProviderFactory mapperFactory;
  private final KeyScope scope;

  ScopedMapperHandler(GraphMLIOHandler handler, GraphPredicate queryPredicate, OutputHandlerFactory outputHandlerFactory, DataProviderFactory mapperFactory, KeyScope scope) {
    this.queryPredicate = queryPredicate;
    this.outputHandlerFactory = outputHandlerFactory;
    this.mapperFactory = mapperFactory;
    this.scope = scope;
  }

  public void configure(GraphMLWriter writer) {
    // When the predicate fails, no handler is created and the writer is left unchanged.
    if (queryPredicate.test(writer)) {
      OutputHandler dataHandler = outputHandlerFactory.createOutputHandler(writer);
      DataProvider dataProvider = mapperFactory.provide(writer);
      // Without a provider, the newly created handler is discarded and the writer gains no handler
      // for this scope.
      if (dataProvider != null) {
        dataHandler.setDataProvider(dataProvider);
        writer.addOutputHandler(dataHandler, scope);
      }
    }
  }
}
