/*
 * Namespace URIs paired with the prefixes bound to them, covering common, markup, primitives,
 * graph, Java and standard XML namespaces, plus a schema location.
 */
package graphml.io;

public interface GraphMLNamespaces {
  /**
   * Interface fields are implicitly public, static and final, so these values cannot be
   * reassigned.
   */
  public static String YFILES_COMMON_NS = "http://www.yworks.com/xml/yfiles-common/2.0";
  public static String YFILES_PREFIX = "yfiles";
  public static String YFILES_MARKUP_NS = "http://www.yworks.com/xml/yfiles-common/markup/2.0";
  public static String X_PREFIX = "x";
  public static String PRIMITIVES_NS = "http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0";
  public static String SYS_PREFIX = "sys";
  public static String GRAPHML_NS = "http://www.yworks.com/xml/graphml";
  public static String Y_PREFIX = "y";
  public static String GRAPHML_XMLNS = "http://graphml.graphdrawing.org/xmlns";
  /**
   * In XML an empty prefix declares the default namespace, whose elements carry no prefix.
   */
  public static String EMPTY_PREFIX = "";
  public static String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
  /**
   * Namespace reserved by the XML namespaces standard for xmlns attribute declarations.
   */
  public static String XMLNS_NS = "http://www.w3.org/2000/xmlns/";
  public static String YGRAPHML_SCHEMA_LOCATION = "http://www.yworks.com/xml/schema/graphml/1.1/ygraphml.xsd";
  public static String JAVA_NS = "http://www.yworks.com/xml/yfiles-common/1.0/java";
  public static String JAVA_PREFIX = "java";
}
