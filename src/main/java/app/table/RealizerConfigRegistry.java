/*
 * Keeps named node-realizer configurations and attaches them to DataNode objects. Each
 * configuration is built from a map keyed by spec class. configure stores one, replacing any entry
 * with the same name, and lookupProperty reads back a single spec by its class. applyConfig and
 * assignConfig put a configuration on a node and then call applyRealizer. A built-in default
 * configuration is held outside the map, and requireConfig is the only method that returns it.
 */
package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerConfigRegistry {

    /**
     * Because it is never put in the map, lookupProperty, getConfigurationNames and removeConfig
     * never see it.
     */
    private final NodeRealizerConfig defaultConfig = new NodeRealizerConfig("DEFAULT");

    /**
     * Raw map from configuration name to NodeRealizerConfig; it is package-visible, so other
     * classes in the package can read or change it directly.
     */
    Map configurations = new HashMap();
    /**
     * Built once over configurations.keySet(), so it reflects later puts and removes on that map
     * but rejects changes made through the view itself.
     */
    Set configurationNames;

    /**
     * The argument is not read.
     */
    RealizerConfigRegistry(EmptyMarker unused) {
        configurationNames = Collections.unmodifiableSet(configurations.keySet());
    }

    public Map createMap() {
        // Returns a new empty map on each call; configure and assignConfig expect maps keyed by
        // spec Class objects.
        return new HashMap();
    }

    public void configure(final String name, final Map properties) {
        // Spec classes missing from the map become null fields, and a null map throws
        // NullPointerException inside buildConfig.
        final NodeRealizerConfig config = RealizerConfigRegistry.buildConfig(name, properties);
        // A same-named entry is replaced. Nodes already using the old object keep it until
        // applyConfig runs again, because nodes hold their own reference.
        configurations.put(name, config);
    }

    public Object lookupProperty(final String configurationName, final Class type) {
        // A name that is not in the map yields null, and this includes the built-in default's
        // name.
        final NodeRealizerConfig config = (NodeRealizerConfig) configurations.get(configurationName);

        if (config == null) {
            return null;
        }

        // Class objects are compared with ==, so only the exact listed class matches; a subclass
        // or an unlisted class falls through to null. Example: with "x" configured from a map
        // whose NodeFillSpec.class entry is f, lookupProperty("x", NodeFillSpec.class) returns f.
        if (type == NodeLabelSpec.class) {
            return config.labelSpec;
        } else if (type == NodeShapeSpec.class) {
            return config.shapeSpec;
        } else if (type == NodeFillSpec.class) {
            return config.fillSpec;
        } else if (type == NodeBorderSpec.class) {
            return config.borderSpec;
        } else if (type == NodeIconSpec.class) {
            return config.iconSpec;
        } else if (type == NodeSizeSpec.class) {
            return config.sizeSpec;
        } else if (type == NodeStyleSpec.class) {
            return config.styleSpec;
        } else if (type == NodeTextSpec.class) {
            return config.textSpec;
        } else if (type == NodeGeometrySpec.class) {
            return config.geometrySpec;
        } else if (type == NodePortSpec.class) {
            return config.portSpec;
        } else if (type == NodeDecorationSpec.class) {
            return config.decorationSpec;
        } else if (type == app.table.support.NodeAuxSpec.class) {
            return config.auxSpec;
        } else if (type == NodeGroupSpec.class) {
            return config.groupSpec;
        } else if (type == NodeRealizerSpec.class) {
            return config.realizerSpec;
        } else if (type == NodeLayoutSpec.class) {
            return config.layoutSpec;
        } else if (type == NodeStateSpec.class) {
            return config.stateSpec;
        } else if (type == NodeExtraSpec.class) {
            return config.extraSpec;
        } else {
            return null;
        }
    }

    NodeRealizerConfig getDefaultConfig() {
        return defaultConfig;
    }

    /**
     * Unlike lookupProperty, an unknown name throws IllegalArgumentException here instead of
     * returning null. The default configuration's name gives the default configuration.
     */
    NodeRealizerConfig requireConfig(final String name) {
        final NodeRealizerConfig config = (NodeRealizerConfig) configurations.get(name);

        // A stored entry wins, so a configuration registered under the default's name shadows the
        // built-in default.
        if (config == null && defaultConfig.tag.equals(name)) {
            return defaultConfig;
        }
        if (config == null) {
            throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");
        }

        return config;
    }

    public void applyConfig(final DataNode realizer, final String configurationName) {
        // An unknown name throws before the node is touched.
        final NodeRealizerConfig config = this.requireConfig(configurationName);

        // Identity check: reapplying the same object does nothing and fires no notifications. A
        // configuration re-registered under the same name is a new object, so applying it does
        // run.
        if (realizer.realizer != config) {
            realizer.realizer = config;
            RealizerConfigRegistry.applyRealizer(realizer);
        }
    }

    /**
     * Changing the registry while iterating this live view can make the HashMap iterator throw
     * ConcurrentModificationException.
     */
    public Set getConfigurationNames() {
        return configurationNames;
    }

    public void removeConfig(final String configurationName) {
        // An unknown name is a no-op, and nodes already holding the removed configuration keep
        // their reference.
        configurations.remove(configurationName);
    }

    /**
     * Order matters: the realizer spec initializes first, then listeners are notified, then the
     * realizer revalidates. A null realizer spec is skipped. realizer.realizer must already be set.
     */
    static void applyRealizer(final DataNode realizer) {
        final NodeRealizerSpec rs = realizer.realizer.realizerSpec;

        if (rs != null) {
            rs.initialize(realizer);
        }

        realizer.configurationChanged();
        realizer.revalidateRealizer();
    }

    static void assignConfig(final DataNode realizer, final String configurationName, final Map properties) {
        // The new configuration is not added to the map, so lookupProperty and
        // getConfigurationNames never see it. There is no identity check here, so the node is
        // always reinitialized and notified.
        final NodeRealizerConfig newConfig = RealizerConfigRegistry.buildConfig(configurationName, properties);
        realizer.realizer = newConfig;
        RealizerConfigRegistry.applyRealizer(realizer);
    }

    private static NodeRealizerConfig buildConfig(final String configurationName, final Map properties) {
        // Each field comes from the entry keyed by its spec class, and a value of the wrong type
        // throws ClassCastException at the cast.
        final NodeRealizerConfig newConfig = new NodeRealizerConfig(configurationName);
        newConfig.labelSpec = (NodeLabelSpec) properties.get(NodeLabelSpec.class);
        newConfig.shapeSpec = (NodeShapeSpec) properties.get(NodeShapeSpec.class);
        newConfig.fillSpec = (NodeFillSpec) properties.get(NodeFillSpec.class);
        newConfig.borderSpec = (NodeBorderSpec) properties.get(NodeBorderSpec.class);
        newConfig.iconSpec = (NodeIconSpec) properties.get(NodeIconSpec.class);
        newConfig.sizeSpec = (NodeSizeSpec) properties.get(NodeSizeSpec.class);
        newConfig.styleSpec = (NodeStyleSpec) properties.get(NodeStyleSpec.class);
        newConfig.textSpec = (NodeTextSpec) properties.get(NodeTextSpec.class);
        newConfig.geometrySpec = (NodeGeometrySpec) properties.get(NodeGeometrySpec.class);
        newConfig.portSpec = (NodePortSpec) properties.get(NodePortSpec.class);
        newConfig.decorationSpec = (NodeDecorationSpec) properties.get(NodeDecorationSpec.class);
        newConfig.auxSpec = (app.table.support.NodeAuxSpec) properties.get(app.table.support.NodeAuxSpec.class);
        newConfig.groupSpec = (NodeGroupSpec) properties.get(NodeGroupSpec.class);
        newConfig.realizerSpec = (NodeRealizerSpec) properties.get(NodeRealizerSpec.class);
        newConfig.layoutSpec = (NodeLayoutSpec) properties.get(NodeLayoutSpec.class);
        newConfig.stateSpec = (NodeStateSpec) properties.get(NodeStateSpec.class);
        newConfig.extraSpec = (NodeExtraSpec) properties.get(NodeExtraSpec.class);

        return newConfig;
    }

}
