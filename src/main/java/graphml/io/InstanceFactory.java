/*
 * Creates an object for a requested class, however the implementer chooses.
 */
package graphml.io;

public interface InstanceFactory
{

	Object create( Class clazz );

}
