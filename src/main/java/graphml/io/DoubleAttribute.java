package graphml.io;

import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * An {@link OutputHandler} for {@link Double} values.
 *
 * @see StringAttribute
 */
public class DoubleAttribute extends OutputHandler {

  /**
   * Creates a new instance of this attribute with the given name and {@link ValueType#DOUBLE double} value type
   * for the specified key scope.
   *
   * @param name the name of this attribute.
   * @param scope the key scope for which the key is valid.
   */
  public DoubleAttribute(String name, KeyScope scope) {
    super(name, scope, ValueType.DOUBLE);
  }

  /**
   * Wrapping in Double gives writeValue an object to turn into text.
   */
  protected Object readValue(WriteContext context, Object value) {
    return new Double(getDataProvider().getDouble(value));
  }

  /**
   * Double.toString uses exponent form from 10^7 up, so 12345678.0 is written as 1.2345678E7.
   */
  protected void writeValue(WriteContext context, Object value) {
    context.getWriter().writeText(value.toString());
  }
}
