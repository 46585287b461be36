package graphml.io;

import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * An {@link OutputHandler} for {@link Float} values.
 *
 * @see StringAttribute
 */
public class FloatAttribute extends OutputHandler{

  /**
   * Creates a new instance of this attribute with the given name and
   * {@link ValueType#FLOAT float} value type for the specified
   * key scope.
   *
   * @param name the name of this attribute.
   * @param scope the key scope for which the key is valid.
   */
  public FloatAttribute(String name, KeyScope scope) {
    super(name, scope, ValueType.FLOAT);
  }

  protected Object readValue(WriteContext context, Object value) {
    // The provider's double is narrowed to float, so 1.23456789 is written as 1.2345679.
    return new Float(getDataProvider().getDouble(value));
  }

  /**
   * Float.toString output, such as 2.5 or 1.0E7, is written unchanged.
   */
  protected void writeValue(WriteContext context, Object value) {
    context.getWriter().writeText(value.toString());
  }
}
