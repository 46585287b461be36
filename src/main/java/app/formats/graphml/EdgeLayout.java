package app.formats.graphml;

/**
 * The layout of an edge end, created while GraphML is read.
 */
public interface EdgeLayout {
}
