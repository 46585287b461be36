package app.table;

/**
 * Draws an edge's bridges over other edges. A handler type of a {@link LayoutProfile}.
 */
public interface BridgeHandler {
}
