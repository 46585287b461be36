/*
 * Shared keys and a marker value for edge routing. Each constant is a separate string object named
 * after its class and role.
 */
package app.table;

/**
 * Data keys of edge routing. Under MEMBERSHIP_KEY an edge map tells which edges take part (any
 * non-null value); edges with MARKED are reversed after routing. SELECTION_KEY holds the edges the
 * router routes.
 */
final class RoutingData {
    /**
     * The map stored under this key counts an edge as a member when its value is non-null, as
     * MembershipFilter reads it.
     */
    static final Object MEMBERSHIP_KEY = "RoutingData.MEMBERSHIP_KEY";
    static final Object SELECTION_KEY = "RoutingData.SELECTION_KEY";
    static final Object MARKED = "RoutingData.MARKED";

    private RoutingData() {
    }
}
