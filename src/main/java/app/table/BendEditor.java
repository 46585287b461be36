package app.table;

/**
 * Edits the bends of an edge; it owns the snap policy used while a bend is moved.
 */
class BendEditor {
}
