/*
 * Checks that ProfileRegistry keeps named maps of handler objects keyed by handler interface,
 * returns them by exact key, and applies a profile to an edge view. A profile is applied only when
 * it differs from the one the element already has, and each real change fires one VIEWS_UPDATED
 * graph event. Registration rejects maps that lack a required handler, and an unregistered name
 * can no longer be applied.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.graph.Edge;
import app.graph.Node;
import java.awt.geom.PathIterator;
import java.util.Map;
import org.junit.Test;

public class ProfileRegistryTest {

    @Test
    public void registerLookUpApplyListAndUnregister() {
        ProfileRegistry registry = new ProfileRegistry();
        // One-element arrays act as mutable counters that the lambdas can update.
        final int[] installs = new int[1];
        InstallHandler install = element -> installs[0]++;
        Map handlers = registry.defaultHandlers();
        handlers.put(InstallHandler.class, install);
        registry.register("p", handlers);
        registry.register("q", registry.defaultHandlers());

        assertSame(install, registry.lookup("p", InstallHandler.class));
        assertSame(handlers.get(BendHandler.class), registry.lookup("p", BendHandler.class));
        assertNull(registry.lookup("p", PaintHandler.class));
        // Lookup uses the key class exactly, so an implementation class that is not a key yields
        // null.
        assertNull(registry.lookup("p", DefaultBendHandler.class));
        assertNull(registry.lookup("x", BendHandler.class));
        assertEquals(2, registry.getProfileNames().size());

        Document document = new Document();
        Node a = document.createNode();
        document.getView(a).setLocation(0, 0);
        Edge edge = document.createEdge(a, document.createNode());
        document.getView(edge.target()).setLocation(100, 0);
        EdgeRealizerContext element = document.getEdgeView(edge);
        element.addBend(50, 50);
        final int[] updates = new int[1];
        document.addGraphListener(e -> updates[0] += e.getType() == Document.VIEWS_UPDATED ? 1 : 0);
        registry.applyProfile(element, "p");
        // Applying the same profile a second time changes nothing, so both counters stay at 1.
        registry.applyProfile(element, "p");
        assertEquals(1, installs[0]);
        assertEquals(1, updates[0]);
        // Switching to q fires a second update but does not call p's install handler, because q
        // holds the default handlers.
        registry.applyProfile(element, "q");
        assertEquals(1, installs[0]);
        assertEquals(2, updates[0]);
        // the profile's default path calculator draws a bezier curve through the bend
        PathIterator path = element.getPath().getPathIterator(null);
        // The first segment is the move-to the start point, and the curve segment follows it.
        path.next();
        assertEquals(PathIterator.SEG_CUBICTO, path.currentSegment(new double[6]));

        registry.unregister("p");
        assertFalse(registry.getProfileNames().contains("p"));
        try {
            registry.applyProfile(element, "p");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void pathCalculatorAndBendHandlerAreRequired() {
        ProfileRegistry registry = new ProfileRegistry();
        for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
            Map handlers = registry.defaultHandlers();
            handlers.remove(required);
            try {
                registry.register("p", handlers);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
        assertTrue(registry.getProfileNames().isEmpty());
    }
}
