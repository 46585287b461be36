package app.table;

/**
 * Owns the view snapshots taken for animations.
 */
class ViewStateManager {
}
