package graphml.io;

import app.base.DataAcceptor;
import graphml.io.input.KeyDefinition;

class AcceptorFactory implements ProviderFactory {
  private final DataAcceptor dataAcceptor;

  AcceptorFactory(GraphMLIOHandler handler, DataAcceptor dataAcceptor) {
    this.dataAcceptor = dataAcceptor;
  }

  /**
   * Every key definition gets this same acceptor.
   */
  public DataAcceptor create(KeyDefinition value) {
    return dataAcceptor;
  }
}
