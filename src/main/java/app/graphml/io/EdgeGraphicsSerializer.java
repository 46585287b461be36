package app.graphml.io;

import app.formats.graphml.output.DataProperty;
import app.formats.graphml.output.GraphMLWriteException;
import app.formats.graphml.output.GraphicsDataSerializer;
import app.formats.graphml.output.WriteContext;
import app.graph.GraphEdge;
import app.table.Document;
import app.table.EdgeRealizerContext;

import java.util.Collection;

/**
 * This is the {@link GraphicsDataSerializer} responsible to export
 * {@link EdgeRealizerContext} instances.
 * It adds the property <code>yfiles.type</code> with the value <code>edgegraphics</code>.
 */
public class EdgeGraphicsSerializer extends GraphicsDataSerializer {

  /**
   * Returns all property names this serializer writes.
   * @return a {@link Collection} that contains the inherited properties and
   * <code>yfiles.type</code>
   */
  public Collection getPropertyNames() {
    final Collection properties = super.getPropertyNames();
    properties.add(new DataProperty("yfiles.type", null, "edgegraphics"));
    return properties;
  }

  /**
   * Unlike node graphics, this serializes in the given context directly. No child context or
   * realizer property is used. Other types are skipped.
   */
  protected void writeRealizer(WriteContext context, Object object) throws GraphMLWriteException {
    if (object instanceof EdgeRealizerContext) {
      context.serialize( object );
    }
  }

  /**
   * Returns the realizer associated to the specified {@link GraphEdge edge}.
   * @param context  the {@link WriteContext} used for serialization
   * @param edge the edge
   * @return the realizer associated to <code>edge</code>
   */
  protected Object getRealizer( WriteContext context, Object edge ) {
    // The edge must be a GraphEdge and the context's graph a Document. Otherwise these casts throw
    // ClassCastException.
    final GraphEdge e = (GraphEdge) edge;
    final Document g = (Document) context.getGraph();
    return g.getEdgeRealizer( e );
  }

}
