package app.graphml.io;

import app.formats.graphml.output.ChildWriteContext;
import app.formats.graphml.output.DataProperty;
import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.GraphicsDataSerializer;
import app.formats.graphml.output.WriteContext;
import app.graph.GraphNode;
import app.table.Document;
import app.table.GraphView;

import java.util.Collection;

/**
 * This is the {@link GraphicsDataSerializer} responsible to export
 * {@link GraphView} instances.
 * It adds the property <code>yfiles.type</code> with the value <code>nodegraphics</code>.
 * The {@link GraphView} itself is stored as property
 * <code>y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER</code>
 * while it is written.
 */
public class NodeGraphicsSerializer extends GraphicsDataSerializer {

  /**
   * Returns all property names this serializer writes.
   * @return a {@link Collection} that contains the inherited properties and
   * <code>yfiles.type</code>
   */
  public Collection getPropertyNames() {
    // Adds to the collection returned by the superclass, so that collection must be mutable.
    final Collection properties = super.getPropertyNames();
    properties.add(new DataProperty("yfiles.type", null, "nodegraphics"));
    return properties;
  }

  protected void writeRealizer(WriteContext context, Object object) throws GraphMLWriteException {
    if (object instanceof GraphView) {
      // Anything that is not a GraphView is skipped. The realizer property is set on a child
      // context that wraps the given one, and that child performs the serialization.
      ChildWriteContext childContext = new  ChildWriteContext(context);
      childContext.setProperty( "y.io.graphml.output.SerializationProperties.CURRENT_NODE_REALIZER", object );
      childContext.serialize( object );
    }
  }


  /**
   * Returns the realizer associated to the specified {@link GraphNode node}.
   * @param context the {@link WriteContext} used for serialization
   * @param node the node
   * @return the realizer associated to <code>node</code>
   */
  protected Object getRealizer(WriteContext context, Object node){
    // The node must be a GraphNode and the context's graph a Document. Otherwise these casts throw
    // ClassCastException.
    final GraphNode v = (GraphNode) node;
    final Document g = (Document) context.getGraph();
    return g.getNodeRealizer( v );
  }

}
