/*
 * Callback interface that receives a boolean value when one changes.
 */
package app.util;

public interface BooleanListener
{
  void changed(boolean val);
}
