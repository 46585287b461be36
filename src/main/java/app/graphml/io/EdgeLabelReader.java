package app.graphml.io;

import app.formats.graphml.input.DomUtil;
import app.formats.graphml.input.ElementReader;
import app.formats.graphml.input.GraphMLReadException;
import app.formats.graphml.input.ReadContext;
import app.formats.graphml.input.ReadEvent;
import app.formats.legacy.LabelConstants;
import app.geom.Coordinate;
import app.graph.Graph;
import app.graph.GraphEdge;
import app.layout.LabelModel;
import app.layout.PlacementDescriptor;
import app.table.Document;
import app.table.EdgeLabel;
import app.table.EdgeRealizerContext;
import app.table.SmartLabelParameter;
import graphml.io.GraphMLNamespaces;

import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.Icon;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <p>
 * Parses the <code>&lt;EdgeLabel></code> element and modifies the provided
 * {@link EdgeLabel}.
 */
public class EdgeLabelReader implements ElementReader {
  /**
   * Only an EdgeLabel element in the GraphML namespace is read. Any other node leaves the event
   * without a result.
   */
  public void read( final ReadEvent event ) throws GraphMLReadException {
    final Node node = event.getNode();

    if( node.getNodeType() == Node.ELEMENT_NODE
            && EDGE_LABEL_ELEMENT_NAME.equals( node.getLocalName() )
            && NS_GRAPHML.equals( node.getNamespaceURI( ) ) ) {
      final EdgeLabel label = createLabel( event.getContext(), node );

      readLabelContent( event.getContext(), node, label );
      event.setResult( label );
    }
  }

  /**
   * Reads element's content from the specified node.
   *
   * @param context the context information
   * @param labelNode the labels node
   * @param label the label
   * @throws GraphMLReadException if an error occurs during reading.
   */
  protected void readLabelContent( final ReadContext context, Node labelNode,
                                   final EdgeLabel label ) throws GraphMLReadException {
    // The order matters. readLayoutPosition depends on the model set by readModelAttributes. The
    // preferred placement descriptor is applied after the byte preferredPlacement attribute.
    readIcon( context, labelNode, label );
    RealizerReaderSupport.readLabel( labelNode, label, new LabelTextHandler( null ), context );
    readModelAttributes( context, labelNode, label );
    readLayoutPosition( context, labelNode, label );
    readPreferredPlacement( context, labelNode, label );
  }

  /**
   * Reads model related attributes to set up
   * the label model and its parameters
   * for the label.
   */
  protected void readModelAttributes(final ReadContext context, final Node labelNode, final EdgeLabel label)
      throws GraphMLReadException {
    // Without a modelName attribute, no model, distance, ratio, position or placement is read.
    final NamedNodeMap attributes = labelNode.getAttributes();
    final Node modelNameNode = attributes.getNamedItem(MODEL_NAME_ATTR);

    if (modelNameNode != null) {
      final String modelName = modelNameNode.getNodeValue();

      // check for custom label
      if ("custom".equals(modelName)) {
        // The LabelModel and ModelParameter children each wrap the serialized object as their
        // first child element. A missing child yields null.
        final Node labelModelNode = DomUtil.findChild(labelNode, "LabelModel", NS_GRAPHML);
        final Object labelModel;
        if (labelModelNode != null) {
          labelModel = context.deserialize(DomUtil.firstChildElement(labelModelNode));
        } else {
          labelModel = null;
        }

        final Node modelParamNode = DomUtil.findChild(labelNode, "ModelParameter", NS_GRAPHML);
        final Object modelParam;
        if (modelParamNode != null) {
          modelParam = context.deserialize(DomUtil.firstChildElement(modelParamNode));
        } else {
          modelParam = null;
        }

        // The parameter is passed even when it is null. Nothing is set if the deserialized object
        // is not a LabelModel.
        if (labelModel instanceof LabelModel) {
          label.setLabelModel((LabelModel) labelModel, modelParam);
        }

        // no other settings allowed
        return;
      }

      // set the builtin model and parameters
      Object value = modelNameMap.get(modelName);

      // An unknown model name leaves the current model unchanged, but distance, ratio and the rest
      // are still applied.
      if (value instanceof Byte) {
        label.setModel((Byte) value);
      }

      final Node distanceNode = attributes.getNamedItem(LABEL_DISTANCE);
      if (distanceNode != null) {
        // Double.parseDouble throws NumberFormatException on malformed text, which aborts the
        // read.
        double distance = Double.parseDouble(distanceNode.getNodeValue());
        label.setDistance(distance);
      }

      final Node ratioNode = attributes.getNamedItem(LABEL_RATIO);
      if (ratioNode != null) {
        double ratio = Double.parseDouble(ratioNode.getNodeValue());
        label.setRatio(ratio);
      }

      final Node modelPositionNode = attributes.getNamedItem(MODEL_POSITION_ATTR);
      if (modelPositionNode != null) {
        // modelPosition and preferredPlacement are looked up by name. Names without a Byte entry
        // are ignored.
        value = modelPositionMap.get(modelPositionNode.getNodeValue());

        if (value instanceof Byte) {
          label.setModelPosition(((Byte) value).byteValue());
        }
      }

      final Node preferredPlacementNode = attributes.getNamedItem(PREFERRED_PLACEMENT_ATTR);
      if (preferredPlacementNode != null) {
        value = preferredPlacementMap.get(preferredPlacementNode.getNodeValue());

        if (value instanceof Byte) {
          label.setPreferredPlacement(((Byte) value).byteValue());
        }
      }

      // only these models take their parameter from the x/y position
      if (label.getModel() == EdgeLabel.SIDE_SLIDER
              || label.getModel() == EdgeLabel.CENTER_SLIDER) {

        // x and y are offsets from the edge's source point. For example, a source at (100, 50)
        // with x=10 and y=-5 gives (110, 45). Both attributes must be present, and the label needs
        // a realizer.
        final Node xNode = attributes.getNamedItem(LABEL_X);
        final Node yNode = attributes.getNamedItem(LABEL_Y);
        if (xNode != null && yNode != null) {
          EdgeRealizerContext realizer = label.getRealizer();
          if (realizer != null) {
            // compute the absolute coordinates of the label layout
            Point2D sourcePoint = realizer.getSourcePoint();
            double x = sourcePoint.getX() + Double.parseDouble(xNode.getNodeValue());
            double y = sourcePoint.getY() + Double.parseDouble(yNode.getNodeValue());
            // If getModelParameterAt returns null, the previous parameter is kept.
            Object parameter = label.getModelParameterAt(x, y);
            if (parameter != null) {
              label.setModelParameter(parameter);
            }
          }
        }
      }
    }
  }

  /**
   * Applies only when the model byte set by readModelAttributes is 4. The location is relative to
   * the source point, and the parameter is built from the realizer and both end realizers.
   */
  private void readLayoutPosition(final ReadContext context, final Node labelNode, final EdgeLabel label) {
    if (label.getModel() == EdgeLabel.FREE) {
      final EdgeRealizerContext realizer = label.getRealizer();
      if (realizer != null) {
        final Point2D location = realizer.getSourcePoint();
        final Coordinate p = RealizerReaderSupport.readLocation(labelNode, location.getX(), location.getY());
        // If no location is read, the parameter stays unchanged.
        if (p != null) {
          label.setModelParameter(label.getLabelModel().createModelParameter(p, realizer, realizer.getSourceRealizer(), realizer.getTargetRealizer()));
        }
      }
    }
  }

  /**
   * Factory method that creates the {@link EdgeLabel} to parse the graph element against.
   *
   * <p> If the current item is an edge of a {@link Document} and the context holds an edge
   * realizer, the label is created by that realizer and, if not <code>null</code>, added to it.
   * Otherwise a new label is created. </p>
   *
   * @param context the context information
   * @param labelElement the XML element to read from
   * @return the label to parse the XML element against
   */
  protected EdgeLabel createLabel( final ReadContext context, final Node labelElement ) {
    final Object graphElement = context.getCurrentItem();
    final Graph graph = context.getGraph();

    if( graphElement instanceof GraphEdge
            && graph instanceof Document ){
      // The realizer comes from the context under EDGE_REALIZER. If there is none, a standalone
      // EdgeLabel is returned that is attached to no realizer.
      final Object value = context.lookup( ContextKeys.EDGE_REALIZER );
      if( value instanceof EdgeRealizerContext ){
        final EdgeRealizerContext realizer = (EdgeRealizerContext) value;
        // The label is added to the realizer here, before any of its content has been read.
        final EdgeLabel label = realizer.createLabel();
        if( label != null ){
          realizer.addLabel( label );
        }
        return label;
      }
    }
    return new EdgeLabel();
  }

  /**
   *  Parses the preferred placement from the XML tree.
   *  If the tree contains a <code>PreferredPlacementDescriptor</code> element,
   *  and the corresponding parser has created a {@link PlacementDescriptor} object from it,
   *  it will be set as the preferred placement descriptor of the label.
   *  @param context the context information
   *  @param labelNode the XML label element to read from
   *  @param label the label created from the given label element
   *  @throws GraphMLReadException if there is invalid or missing data in the XML tree
   */
  protected void readPreferredPlacement(final ReadContext context, final Node labelNode,
                                        final EdgeLabel label) throws GraphMLReadException {
    final Node descriptorNode =
        DomUtil.findChild(labelNode,"PreferredPlacementDescriptor",NS_GRAPHML);
    final Object preferredPlacement;
    if( descriptorNode != null ){
      // The whole descriptor element is deserialized, unlike LabelModel, whose first child is
      // passed. A result of another type makes the cast below throw.
      preferredPlacement = context.deserialize(descriptorNode);
    } else {
      preferredPlacement = null;
    }

    if( preferredPlacement != null ) {
      label.setPreferredPlacementDescriptor((PlacementDescriptor) preferredPlacement);
    }
  }

  /**
   * Reads the icon of the label.
   */
  protected void readIcon(final ReadContext context, final Node labelNode, final EdgeLabel label) throws GraphMLReadException {
    // Reads from the attribute named "icon". A null result keeps the label's current icon.
    final Icon icon = RealizerReaderSupport.readIcon(labelNode, "icon", context);
    if (icon != null) {
      label.setIcon(icon);
    }
  }

  static final Map modelNameMap;
  static final Map modelPositionMap;
  static final Map preferredPlacementMap;

  static {
    // Lookup tables keyed by attribute text. Only Byte values are applied by the reader.
    modelPositionMap = LabelConstants.MODEL_POSITIONS;
    modelNameMap = LabelConstants.MODEL_NAMES;
    preferredPlacementMap = LabelConstants.PREFERRED_PLACEMENTS;
  }

  private static final String NS_GRAPHML = GraphMLNamespaces.GRAPHML_NS;
  private static final String EDGE_LABEL_ELEMENT_NAME = "EdgeLabel";

  private static final String LABEL_X = "x";
  private static final String LABEL_Y = "y";
  private static final String PREFERRED_PLACEMENT_ATTR = "preferredPlacement";
  private static final String MODEL_NAME_ATTR = "modelName";
  private static final String LABEL_DISTANCE = "distance";
  private static final String LABEL_RATIO = "ratio";
  private static final String MODEL_POSITION_ATTR = "modelPosition";

  /**
   * Names are matched case-insensitively, with center=0, right=1 and left=2. Other text is parsed
   * as a byte. Unparsable or out-of-range text such as "300" yields 0, the same as "center".
   */
  private static byte parseAlignment(final String s) {
    String lowerCase = s.toLowerCase();

    if ("center".equals(lowerCase)) {
      return SmartLabelParameter.CENTER;
    }
    if ("left".equals(lowerCase)) {
      return SmartLabelParameter.LEFT;
    }
    if ("right".equals(lowerCase)) {
      return SmartLabelParameter.RIGHT;
    }

    byte number = 0;
    try {
      number = Byte.parseByte(s);
    } catch (NumberFormatException e) {
      // nothing to do
    }

    return number;
  }
}
