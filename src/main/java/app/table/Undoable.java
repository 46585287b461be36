/*
 * Callback pair: undo reverts a change and redo applies it again.
 */
package app.table;

/**
 * A change that can be undone and redone.
 */
interface Undoable {
    void undo();

    void redo();
}
