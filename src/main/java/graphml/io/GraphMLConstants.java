/*
 * Collects GraphML element and attribute names as string constants that other code can refer to by
 * name instead of repeating literals.
 */
package graphml.io;

/**
 * An interface that contains strings matching graphml element
 * names.
 */

public interface GraphMLConstants {
	/**
	 * Interface fields are implicitly public, static and final, so these modifiers change nothing.
	 */
	static final String GRAPHML = "graphml";
	static final String GRAPH = "graph";
	static final String EDGE = "edge";
	static final String NODE = "node";
	static final String PORT = "port";
	static final String KEY = "key";
	static final String DATA = "data";
	static final String DESC = "desc";
	static final String DEFAULT = "default";
	
	static final String ID = "id";
	
	static final String SOURCE = "source";
	static final String TARGET = "target";
	static final String SOURCEPORT = "sourceport";
	static final String TARGETPORT = "targetport";
	
	static final String DIRECTED = "directed";
	static final String UNDIRECTED = "undirected";	
	
	/**
	 * Same text as DIRECTED, so a value compared against either constant gives the same result.
	 */
	static final String DIRECTED_DEFAULT = "directed";
	
	static final String EDGEDEFAULT = "edgedefault";
	
	static final String NAME = "name";
	
	/**
	 * Dotted names are kept verbatim; attr.type, attr.name and for are attributes of GraphML key
	 * elements.
	 */
	static final String ATTR_TYPE = "attr.type";
	static final String ATTR_NAME = "attr.name";
	static final String ATTR_URI = "attr.uri";
	static final String FOR = "for";
}
