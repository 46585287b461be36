package app.graphml.io;

import app.formats.graphml.input.ReadContext;
import app.table.DataNode;
import app.table.RealizerConfigRegistry;
import app.util.Log;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Checks the <i>configuration</i> attribute of every element. If the named configuration
 * does not exist yet, it is registered with the default configuration; the named configuration
 * is then set on the data node.
 *
 * @see RealizerSerializerManager
 */
class ConfigurationAttributeHandler implements ConfigurationResolver {
  private final RealizerSerializerManager owner;

  ConfigurationAttributeHandler( RealizerSerializerManager owner ) {
    this.owner = owner;
  }

  /**
   * Only element nodes are checked. DOM getAttribute returns an empty string for a missing
   * attribute, so a missing configuration is ignored.
   */
  public void resolveConfiguration( final Node node, final DataNode dataNode,
                                    final ReadContext context ) {
    if( node.getNodeType() != Node.ELEMENT_NODE ) {
      // can only handle simple elements with attributes
      return;
    }
    final Element element = ( Element ) node;
    final String configuration = element.getAttribute( "configuration" );
    if( configuration.length() > 0 ) {
      final RealizerConfigRegistry registry = DataNode.getFactory();
      if( !registry.getConfigurationNames().contains( configuration ) ) {
        // unknown configuration; set default configuration
        Log.warn( "Configuration " + configuration + " not found, "
                + "substituting default configuration" );
        // Only an unknown name is registered, with a map from createMap.
        registry.configure( configuration, registry.createMap() );
      }
      dataNode.setTag( configuration );
    }
  }
}
