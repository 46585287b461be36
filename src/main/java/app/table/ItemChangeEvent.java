/*
 * An event whose source is the item that changed.
 */
package app.table;

import java.util.EventObject;

/**
 * Tells that an item has changed.
 */
class ItemChangeEvent extends EventObject {
    ItemChangeEvent(Object item) {
        super(item);
    }
}
