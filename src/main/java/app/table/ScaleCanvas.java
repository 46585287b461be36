package app.table;

/**
 * A canvas that owns scaled sources.
 */
interface ScaleCanvas {
}
