/*
 * Provider factory that ignores the key definition and always returns the one data acceptor given
 * at construction.
 */
package graphml.io;

import app.base.DataAcceptor;
import graphml.io.input.KeyDefinition;

class FixedAcceptorFactory implements ProviderFactory {
  private final DataAcceptor dataAcceptor;

  FixedAcceptorFactory(GraphMLIOHandler handler, DataAcceptor dataAcceptor) {
    this.dataAcceptor = dataAcceptor;
  }

  public DataAcceptor create(KeyDefinition key) {
    return dataAcceptor;
  }
}
