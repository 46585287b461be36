/*
 * Enumerates the canvas action names; only group creation is defined.
 */
package app.table;

/**
 * Names of the canvas actions.
 */
public enum ActionName {
    CREATE_GROUP
}
