package app.table.support;

/**
 * A configuration's editing spec: a node whose configuration holds one is edited through its own
 * cached editor.
 */
public interface NodeAuxSpec {
}
