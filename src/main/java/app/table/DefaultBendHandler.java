/*
 * Builds a pass-through bend handler with snap distance 0 and no bend editor.
 */
package app.table;

/**
 * The bend handler of a profile by default: it never snaps.
 */
public class DefaultBendHandler extends PassThroughBendHandler {

    public DefaultBendHandler() {
        super(0, null);
    }
}
