/*
 * Adds named properties to a write context derived from a parent.
 */
package app.formats.graphml.output;

/**
 * A {@link WriteContext} with properties of its own on top of its parent's.
 */
public class ChildWriteContext extends WriteContext {
  public ChildWriteContext(WriteContext parent) {
    super(parent);
  }

  /**
   * Keys the entry by the String name, so it never collides with entries keyed by a Class.
   */
  public void setProperty(String name, Object value) {
    setLookup(name, value);
  }
}
