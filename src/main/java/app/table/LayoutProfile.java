/*
 * A named set of edge handlers, one field for each handler type. The fields are package-visible
 * and set directly by package code. A field that has not been set is null.
 */
package app.table;

/**
 * A named edge layout profile: one handler instance per handler type; an unset one is null.
 */
public class LayoutProfile {

    /**
     * Fixed at construction. The handler fields can still be replaced afterwards.
     */
    final String name;
    PaintHandler paintHandler;
    ContainsHandler containsHandler;
    BoundsHandler boundsHandler;
    IntersectionHandler intersectionHandler;
    SelectionHandler selectionHandler;
    PathCalculator pathCalculator;
    LabelHandler labelHandler;
    HighlightHandler highlightHandler;
    CopyHandler copyHandler;
    SerializationHandler serializationHandler;
    BendHandler bendHandler;
    PortHandler portHandler;
    BridgeHandler bridgeHandler;
    InstallHandler installHandler;
    UserDataHandler userDataHandler;
    StyleHandler styleHandler;

    public LayoutProfile(String name) {
        this.name = name;
    }
}
