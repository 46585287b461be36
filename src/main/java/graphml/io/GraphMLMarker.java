/*
 * Empty marker interface that declares no methods or constants.
 */
package graphml.io;

public interface GraphMLMarker
{
}
