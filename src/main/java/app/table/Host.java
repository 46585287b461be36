/*
 * A view that makes an editing handle of a given type at a canvas point.
 */
package app.table;

/**
 * A view that makes the handles it is edited with.
 */
public interface Host {

    Handle createHandle(Canvas canvas, double x, double y, HandleType type);
}
