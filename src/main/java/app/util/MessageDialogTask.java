/*
 * Captures all arguments for a message dialog, then builds and shows the dialog only when run, so
 * the caller can put off showing it to a later time or another thread.
 */
package app.util;

import java.awt.Component;

/**
 * Task used to handle delayed display of messages
 */
class MessageDialogTask implements Runnable
{
  private final String label;
  private final String shortText;
  private final String longText;
  private final Component parent;
  private final int messageType;
  private final String dialogTitle;

  MessageDialogTask(
      String label,
      String shortText,
      String longText,
      Component parent,
      int messageType,
      String dialogTitle)
  {
    this.label = label;
    this.shortText = shortText;
    this.longText = longText;
    this.parent = parent;
    this.messageType = messageType;
    this.dialogTitle = dialogTitle;
  }

  public void run()
  {
    // Each run builds a new dialog, so running the task twice shows two dialogs.
    new MessageDialog(label, shortText, longText, true).show(parent, messageType,
        dialogTitle);
  }
}
