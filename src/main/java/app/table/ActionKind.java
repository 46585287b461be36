/*
 * Exposes CREATE_GROUP under the word GROUP; both name the same constant.
 */
package app.table;

/**
 * The action names under the words {@link NodeAction}s use.
 */
public interface ActionKind {
    ActionName GROUP = ActionName.CREATE_GROUP;
}
