/*
 * A data provider over edges that answers true, 1 or 1.0 when the membership map holds a non-null
 * value for the edge, and false or 0 otherwise.
 */
package app.table;

import app.graph.DataProvider;
import app.graph.ElementMap;

/**
 * Selects the edges that have a membership value.
 */
final class MembershipFilter implements DataProvider {
    private final ElementMap membership;

    /**
     * The owner is not kept; only the map is stored.
     */
    MembershipFilter(RouterLayoutAdapter owner, ElementMap membership) {
        this.membership = membership;
    }

    public Object get(Object edge) {
        return Boolean.valueOf(getBool(edge));
    }

    public boolean getBool(Object edge) {
        // A null map counts as having no members, so every edge gets false.
        return membership != null && membership.get(edge) != null;
    }

    /**
     * Widens the 0 or 1 from getInt, so it returns 0.0 or 1.0.
     */
    public double getDouble(Object edge) {
        return getInt(edge);
    }

    public int getInt(Object edge) {
        return getBool(edge) ? 1 : 0;
    }
}
