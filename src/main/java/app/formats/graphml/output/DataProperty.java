/*
 * Immutable name, namespace and value triple for one extra attribute of a key.
 */
package app.formats.graphml.output;

/**
 * An extra attribute of a GraphML <code>&lt;key&gt;</code>: name, namespace (null for none) and
 * value.
 */
public class DataProperty {
  private final String name;
  private final String namespaceURI;
  private final String value;

  public DataProperty(String name, String namespaceURI, String value) {
    this.name = name;
    this.namespaceURI = namespaceURI;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  /**
   * GraphicsDataSerializer.writeKeyAttributes writes only the name and value, so this namespace is
   * not written there.
   */
  public String getNamespaceURI() {
    return namespaceURI;
  }

  public String getValue() {
    return value;
  }
}
