/*
 * Package-private integer constants for two event modes, zero and one.
 */
package app.events;

interface EventModes {
    int MODE_NONE = 0;
    int MODE_ALT = 1;
}
