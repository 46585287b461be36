/*
 * Checks that the registry returned by DataNode.getFactory stores named maps of spec objects and
 * applies them to a DataNode. Applying a configuration runs the realizer, layout and geometry
 * specs in that order and sets the node's tag to the configuration name. The same configuration is
 * not applied twice unless it has been configured again in the meantime. The name set returned by
 * getConfigurationNames stays live but read-only.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RealizerConfigRegistryTest {

    @Test
    public void configureLookUpApplyListAndRemove() {
        RealizerConfigRegistry registry = DataNode.getFactory();
        final StringBuilder log = new StringBuilder();
        NodeRealizerSpec init = node -> log.append("init;");
        NodeLayoutSpec layout = node -> log.append("layout;");
        NodeGeometrySpec geometry = node -> log.append("geometry;");
        // Lambdas append to a shared log so that both the order and the number of spec calls can
        // be asserted.
        Map specs = registry.createMap();
        specs.put(NodeRealizerSpec.class, init);
        specs.put(NodeLayoutSpec.class, layout);
        specs.put(NodeGeometrySpec.class, geometry);
        registry.configure("test.registry", specs);

        assertSame(init, registry.lookupProperty("test.registry", NodeRealizerSpec.class));
        assertNull(registry.lookupProperty("test.registry", NodeLabelSpec.class));
        // An unrelated key class and an unknown configuration name both give null instead of
        // throwing.
        assertNull(registry.lookupProperty("test.registry", String.class));
        assertNull(registry.lookupProperty("test.missing", NodeRealizerSpec.class));
        Set names = registry.getConfigurationNames();
        assertTrue(names.contains("test.registry"));

        DataNode node = new DataNode();
        registry.applyConfig(node, "test.registry");
        assertEquals("init;layout;geometry;", log.toString());
        registry.applyConfig(node, "test.registry");
        assertEquals("the same configuration is not applied again", "init;layout;geometry;", log.toString());
        // Configuring the name again, even with the same map, makes the next applyConfig run all
        // three specs again.
        registry.configure("test.registry", specs);
        registry.applyConfig(node, "test.registry");
        assertEquals("init;layout;geometry;init;layout;geometry;", log.toString());
        assertEquals("test.registry", node.getTag());

        registry.removeConfig("test.registry");
        // The set fetched before the removal already lacks the name, so it reflects the registry
        // rather than a snapshot.
        assertFalse(names.contains("test.registry"));
        try {
            names.add("x");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            registry.applyConfig(node, "test.registry");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
