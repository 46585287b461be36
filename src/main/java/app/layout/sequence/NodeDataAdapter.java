/*
 * Answers every get with one DataLookup that is shared by all calls, and the key field of that
 * lookup is overwritten on each call. A lookup returned earlier therefore shows the newest key
 * after get is called again. The typed getters ignore their key and return false, 0 or 0.0. The
 * static accessors let code in the same package reach the wrapped provider and acceptor.
 */
package app.layout.sequence;

import app.graph.DataAcceptor;
import app.graph.DataMap;
import app.graph.DataProvider;
import app.graph.EdgeMap;
import app.graph.NodeMap;

/**
 * Data provider that answers every lookup with a shared lookup object holding the requested key.
 */
public class NodeDataAdapter implements DataProvider
{
  private DataProvider dataProvider;
  private DataAcceptor dataAcceptor;
  private DataLookup lookup = new DataLookup( this );

  public NodeDataAdapter( EdgeMap provider )
  {
    this( provider, provider );
  }
  public NodeDataAdapter( NodeMap provider )
  {
    this( provider, provider );
  }
  public NodeDataAdapter( DataMap provider )
  {
    this( provider, provider );
  }
  /**
   * The acceptor comes first here and the provider second; the map constructors pass the same
   * object for both.
   */
  public NodeDataAdapter( DataAcceptor dataAcceptor, DataProvider dataProvider )
  {
    this.dataProvider = dataProvider;
    this.dataAcceptor = dataAcceptor;
  }
  public Object get( Object key )
  {
    lookup.key = key;
    return lookup;
  }
  public boolean getBool( Object key )
  {
    return false;
  }
  public double getDouble( Object key )
  {
    return 0d;
  }
  public int getInt( Object key )
  {
    return 0;
  }
  static DataProvider getDataProvider( NodeDataAdapter adapter )
  {
    return adapter.dataProvider;
  }
  static DataAcceptor getDataAcceptor( NodeDataAdapter adapter )
  {
    return adapter.dataAcceptor;
  }
}
