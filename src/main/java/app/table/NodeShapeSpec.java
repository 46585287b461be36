/*
 * Callback that creates a handle of a given type at a point on a data node for a canvas.
 */
package app.table;

/**
 * Makes a {@link DataNode} a {@link Host} of handles.
 */
public interface NodeShapeSpec {

    Handle createHandle(DataNode node, Canvas canvas, double x, double y, HandleType type);
}
