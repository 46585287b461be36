package graphml.io;

import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * An {@link OutputHandler} for {@link Boolean} values.
 *
 * @see StringAttribute
 */
public class BooleanAttribute extends OutputHandler {

  /**
   * Creates a new instance of this attribute with the given name and
   * {@link ValueType#BOOLEAN boolean} value type for the specified
   * key scope.
   *
   * @param name the name of this attribute.
   * @param scope the key scope for which the key is valid.
   */
  public BooleanAttribute(String name, KeyScope scope) {
    super(name, scope, ValueType.BOOLEAN);
  }

  /**
   * The returned object is what writeValue later receives.
   */
  protected Object readValue(WriteContext context, Object value) {
    return getDataProvider().getBool(value);
  }

  /**
   * Writes toString() of the read value, such as "true" or "false" for a Boolean.
   */
  protected void writeValue(WriteContext context, Object value) {
    context.getWriter().writeText(value.toString());
  }

}
