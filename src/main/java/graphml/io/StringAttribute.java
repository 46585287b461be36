package graphml.io;

import graphml.io.output.OutputHandler;
import graphml.io.output.WriteContext;

/**
 * An {@link OutputHandler} for {@link String} values. If no value has been
 * set for an element, it will not appear in the XML file that gets written.
 *
 * @see BooleanAttribute
 */
public class StringAttribute extends OutputHandler {

  /**
   * Creates a new instance of this class with the {@link String string}
   * value type.
   *
   * @param name the name of this attribute.
   * @param scope the key scope for which the key is valid.
   */
  public StringAttribute(String name, KeyScope scope) {
    super(name, scope, ValueType.STRING);
    // Starts without a default, so elements lacking a value carry none.
    setValue(null);
    setDefaultExists(false);
  }

  /**
   * Keeps defaultExists tied to the value: non-null declares a default, null removes it.
   */
  public void setValue(Object defaultValue) {
    super.setValue(defaultValue);
    if (defaultValue != null) {
      setDefaultExists(true);
    } else {
      setDefaultExists(false);
    }
  }

  protected void writeValue(WriteContext context, Object value) {
    // A null value writes no text; a non-String value throws ClassCastException at the cast.
    if (value != null) {
      context.getWriter().writeString((String) value);
    }
  }
}
