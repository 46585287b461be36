/*
 * Combines Scale and Bounded into one type for objects that report both a scale and bounds.
 */
package app.table;

import app.common.Bounded;
import app.common.Scale;

interface ScalableBounds extends Scale, Bounded {
}
