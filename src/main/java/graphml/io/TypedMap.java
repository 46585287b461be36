/*
 * Only the contract is given here; get returns Object, so callers cast to the key's class.
 */
package graphml.io;

/**
 * A map keyed by class whose values are instances of their key class.
 */
public interface TypedMap {
	void put(Class type, Object value);

	Object get(Class type);

	boolean containsKey(Class type);

	void remove(Class type);
}
