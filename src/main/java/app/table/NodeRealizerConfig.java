/*
 * A tagged bundle of node specs, one package-visible field for each aspect of a data node. A field
 * that has not been set is null, and the default behaviour is then used for that aspect.
 */
package app.table;

import app.table.support.NodeAuxSpec;

/**
 * A named node configuration. Each spec that is set takes over its part of a {@link DataNode};
 * a null spec leaves that part to {@link GraphView}.
 */
public class NodeRealizerConfig {

    /**
     * Fixed at construction. The spec fields can still be replaced afterwards.
     */
    final String tag;
    NodeLabelSpec labelSpec;
    NodeShapeSpec shapeSpec;
    NodeFillSpec fillSpec;
    NodeBorderSpec borderSpec;
    NodeIconSpec iconSpec;
    NodeSizeSpec sizeSpec;
    /** The handler of the node's user object. */
    NodeStyleSpec styleSpec;
    NodeTextSpec textSpec;
    NodeGeometrySpec geometrySpec;
    NodePortSpec portSpec;
    NodeDecorationSpec decorationSpec;
    /** Set when the node is edited through its own editor. */
    NodeAuxSpec auxSpec;
    NodeGroupSpec groupSpec;
    NodeRealizerSpec realizerSpec;
    NodeLayoutSpec layoutSpec;
    NodeStateSpec stateSpec;
    NodeExtraSpec extraSpec;

    public NodeRealizerConfig(String tag) {
        this.tag = tag;
    }
}
