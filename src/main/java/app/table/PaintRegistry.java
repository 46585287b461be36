/*
 * Callback pair for registering an item while it is animated and unregistering it afterwards.
 */
package app.table;

/**
 * Keeps the items that are being animated, so they are repainted while they change.
 */
interface PaintRegistry {
    void register(Object item);

    void unregister(Object item);
}
