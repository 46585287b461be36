/*
 * Builds a message text once at construction and shows it either as a Swing dialog or, on a
 * headless system, as one line on System.err.
 */
package app.util;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/**
 * A message with a label, a short text and an optional long text. Without a display it is written
 * to the standard error stream instead.
 */
public class MessageDialog
{
  private final String message;

  /**
   * @param showLongText whether the long text is shown below the short one
   */
  public MessageDialog(String label, String shortText, String longText, boolean showLongText)
  {
    // Example: label "L", short text "S" and long text "X" shown give "L\nS\n\nX"; a null part is
    // simply left out.
    StringBuilder sb = new StringBuilder();
    if (label != null)
    {
      sb.append(label).append('\n');
    }
    if (shortText != null)
    {
      sb.append(shortText);
    }
    if (showLongText && longText != null)
    {
      sb.append("\n\n").append(longText);
    }
    message = sb.toString();
  }

  /**
   * @param messageType one of the JOptionPane message types
   */
  public void show(Component parent, int messageType, String dialogTitle)
  {
    // GraphicsEnvironment.isHeadless is true when no display, keyboard or mouse is available,
    // where a dialog cannot be opened.
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println(dialogTitle + ": " + message);
    }
    else
    {
      // The dialog is modal, so this returns only after the user closes it.
      JOptionPane.showMessageDialog(parent, message, dialogTitle, messageType);
    }
  }
}
