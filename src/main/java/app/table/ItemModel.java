/*
 * A Swing list model with a helper that turns an item change into a contents-changed notification.
 */
package app.table;

import javax.swing.AbstractListModel;

/**
 * A list model of items; a change of an item is told to the model's listeners.
 */
abstract class ItemModel extends AbstractListModel {
    static void handleItemChanged(ItemModel model, ItemChangeEvent e) {
        // Reports the whole range from 0 to size - 1 as changed. For an empty model, that range is
        // 0 to -1.
        model.fireContentsChanged(model, 0, model.getSize() - 1);
    }
}
