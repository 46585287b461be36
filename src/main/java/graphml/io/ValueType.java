/*
 * Type-safe enumeration of GraphML key value types, each with a name and an ordinal, registered in
 * a static name map for forName lookup and compared by ordinal.
 */
package graphml.io;

import app.util.Comparisons;

/**
 * An enumeration class that represents the different value types of
 * graphML keys.
 */

public final class ValueType implements Comparable {
	/**
	 * Registration relies on byName being initialised first; static fields initialise in text
	 * order, so the map must stay above the constants.
	 */
	private ValueType(final String name, final int ordinal) {
		this.ordinal = ordinal;
		this.name = name;
		byName.put(name, this);
	}
	
	public String toString() {
		return name;
	}
	
	public static java.util.Collection values() {
		return byName.values();
	}
	
	public String getName() {
		return name;
	}
	
	public int compareTo(final Object that) {
		return Comparisons.compare(ordinal, ((ValueType)that).ordinal);
	}
	
	private static final java.util.Map byName = new java.util.HashMap();
	
	public static final ValueType INT = new ValueType("INT", 1);
	public static final ValueType LONG = new ValueType("LONG", 2);
	public static final ValueType FLOAT = new ValueType("FLOAT", 3);
	public static final ValueType DOUBLE = new ValueType("DOUBLE", 4);
	public static final ValueType STRING = new ValueType("STRING", 5);
	public static final ValueType BOOLEAN = new ValueType("BOOLEAN", 6);
	/**
	 * Declared last but given ordinal 0, the lowest, so comparison by ordinal does not follow
	 * declaration order.
	 */
	public static final ValueType COMPLEX = new ValueType("COMPLEX", 0);
	
	private final String name;
	private final int ordinal;
	
	/**
	 * Exact, case-sensitive lookup: "STRING" returns STRING, "string" throws
	 * IllegalArgumentException, and a null name throws NullPointerException.
	 */
	public static ValueType forName(final String name) {
		if(name == null) { throw new NullPointerException(
				"String value must not be null"); }
		if(byName.containsKey(name))
			return (ValueType)byName.get(name);
		throw new IllegalArgumentException(
			"Unknown String value " + name + " for enumeration");
	}
}
