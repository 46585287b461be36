package graphml.io;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link TypedMap} implementation, that backs itself onto an ordinary map
 * object. Ordinary maps do not complain about the types they keep, so we also
 * check the type of the value when inserting. 
 */

public final class TypedValueMap implements TypedMap {
	private final Map map;
	
	/**
	 * Creates an instance that wraps the given map. Throws an exception if
	 * the map is null.
	 */
	public TypedValueMap(Map map) {
		if(map == null)
			throw new IllegalArgumentException("map must not be null");
			
		this.map = map;
	}
	
	/**
	 * Creates an instance backed by a new {@link HashMap}.
	 */
	public TypedValueMap() {
		this(new HashMap());
	}
	
	/**
	 * Null values are stored under any key without a check. A non-null value must be an instance
	 * of the key class, or an IllegalArgumentException is thrown and the map is left unchanged.
	 */
	public void put(Class type, Object value) {
		// allow null values to be inserted
		if(value == null) {
			map.put(type, value);
			return;
		}
		// but validate non-null values against the key type
		if(type.isInstance(value))
			map.put(type, value);
		else
			throw new IllegalArgumentException("Value not of type!");
	}
	
	/**
	 * Null means either no entry or a stored null; use containsKey to tell them apart.
	 */
	public Object get(Class type) {
		return map.get(type);
	}
	
	public boolean containsKey(Class type) {
		return map.containsKey(type);
	}
	
	public void remove(Class type) {
		map.remove(type);
	}
}
