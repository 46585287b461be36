/*
 * Checks how CommandLine splits arguments into valued options, flags and one operand.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommandLineTest
{
  @Test
  public void parsesValuesFlagsAndOperand()
  {
    CommandLine cl = new CommandLine();
    cl.setValue("out", "");
    // The trailing bare token "in" becomes the operand, not the leading "first".
    cl.parse(new String[] {"first", "-out", "x.txt", "-v", "in"});
    assertEquals("x.txt", cl.getValue("out"));
    assertTrue(cl.getFlag("v"));
    assertFalse(cl.hasValue("v"));
    assertEquals("in", cl.getOperand());
  }

  @Test
  public void valueOptionBeforeAnotherOptionOrAtTheEnd()
  {
    CommandLine cl = new CommandLine();
    cl.setValue("out", "old");
    cl.setValue("log", "keep");
    // "-out" followed by another option drops its old value and takes no new one, "-v" becomes a
    // flag, and "-log" at the end keeps its preset value "keep".
    cl.parse(new String[] {"-out", "-v", "-log"});
    assertFalse(cl.hasValue("out"));
    assertTrue(cl.getFlag("v"));
    assertEquals("keep", cl.getValue("log"));
    assertFalse(cl.hasOperand());
    // An empty string counts as an option value and also as the operand.
    cl.parse(new String[] {"-out", "", "-v", ""});
    assertEquals("", cl.getValue("out"));
    assertEquals("", cl.getOperand());
  }
}
