/*
 * A single switch that turns the canvas's feedback display on or off.
 */
package app.table;

/**
 * A canvas that shows feedback while a flag is on.
 */
interface FeedbackCanvas {
    void setFlag(boolean flag);
}
