/*
 * Supplies a StyleSpec through getModel.
 */
package app.table;

public interface Provider {
    StyleSpec getModel();
}
