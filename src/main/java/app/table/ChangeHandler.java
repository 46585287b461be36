/*
 * Callback that is handed an ItemChangeEvent whenever an item changes.
 */
package app.table;

interface ChangeHandler {
    void onItemChanged(ItemChangeEvent evt);
}
