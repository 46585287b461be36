/*
 * Forwards each item-change event to the static ItemModel.handleItemChanged, together with the
 * model this listener was built for.
 */
package app.table;

class DataChangeListener implements ChangeHandler {
    private final ItemModel owner;

    DataChangeListener(final ItemModel model) {
        owner = model;
    }

    public void onItemChanged(final ItemChangeEvent e) {
        ItemModel.handleItemChanged(owner, e);
    }

}
