/*
 * Type-safe enumeration of the scopes a key can be bound to, each holding a bit flag and
 * registered by name in a static map that forName reads.
 */
package graphml.io;

import app.util.Comparisons;

/**
 * Enumeration class for the different scopes of keys that data maps can
 * be bound to.
 */

public final class KeyScope implements Comparable {
	/**
	 * Self-registration works only because byName is declared above the constants; static
	 * initialisers run in text order, so moving the map below them would leave it null here.
	 */
	private KeyScope(final String name, final int flags) {
		this.flags = flags;
		this.name = name;
		byName.put(name, this);
	}
	
	public String toString() {
		return name;
	}
	
	/**
	 * HashMap values come in no defined order, not declaration or flag order.
	 */
	public static java.util.Collection values() {
		return byName.values();
	}
	
	public String getName() {
		return name;
	}
	
	public int compareTo(final Object that) {
		return Comparisons.compare(flags, ((KeyScope)that).flags);
	}
	
	private static final java.util.Map byName = new java.util.HashMap();
	
	public static final KeyScope NODE = new KeyScope("NODE", 2);
	public static final KeyScope EDGE = new KeyScope("EDGE", 4);
	public static final KeyScope GRAPH = new KeyScope("GRAPH", 8);
	public static final KeyScope PORT = new KeyScope("PORT", 16);
	/**
	 * 31 equals 1+2+4+8+16, the union of the other five flags.
	 */
	public static final KeyScope ALL = new KeyScope("ALL", 31);
	public static final KeyScope GRAPHML = new KeyScope("GRAPHML", 1);
	
	private final String name;
	private final int flags;
	
	/**
	 * Lookup is exact and case-sensitive: "NODE" returns NODE, while "node" throws
	 * IllegalArgumentException.
	 */
	public static KeyScope forName(final String name) {
		if(name == null) { throw new NullPointerException(
				"String value must not be null"); }
		if(byName.containsKey(name))
			return (KeyScope)byName.get(name);
		throw new IllegalArgumentException(
				"Unknown String value " + name + " for enumeration");
	}
}
