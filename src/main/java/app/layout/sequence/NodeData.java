package app.layout.sequence;

/**
 * Layout data of a node in the layered graph.
 */
public interface NodeData
{
}
