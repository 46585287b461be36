package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * An instance of this type provides access to command line parameters of an application. 
 * It recognizes parameters in the standard style 
 * <code>-option value</code>
 * and so called flags, that typically stand alone, with a <code>-</code> prepended.
 * Each distinct option and flag is stored under its own name, case sensitive.
 * The last argument without a leading <code>-</code> is kept as operand and can be accessed
 * using {@link #hasOperand() } and {@link #getOperand() }
 */

public class CommandLine
{
  private static final Object sentinel = new Object();

  /**
   * Each option name maps to a String value or a Boolean flag state.
   */
  private Map values = new HashMap();
  private String operand;

  /**
   * parses a String array containing command line options to build an options set.
   *
   *
   * @param options incoming from the command line
   */
  public void parse(String[] options)
  {
    // An operand preset by setOperand, or left by an earlier parse, stays unless a bare argument
    // replaces it. Entries from earlier parse calls, setValue or unsetFlag remain in values.
    if (operand == null)
    {
      operand = "";
    }
    for (int i = 0; i < options.length; i++)
    {
      String arg = options[i];
      if (arg.startsWith("-"))
      {
        arg = arg.substring(1);
        //only options already holding a String value take the following argument as value
        Object old = values.get(arg);
        // Example: after setValue("out", ""), parsing {"-out", "x.txt", "-v", "in"} gives
        // out="x.txt", v=TRUE and operand "in". Without that setValue call, "-out" becomes a flag
        // and "x.txt" is briefly the operand.
        if (!(old instanceof String))
        {
          values.put(arg, Boolean.TRUE);
        }
        else
        {
          i++;
          // When a value option is the last argument, nothing is read and its previous String
          // value stays.
          if (i < options.length)
          {
            String value = options[i];
            //apparently no value for arg
            //so step back and set the empty value
            if (value.startsWith("-"))
            {
              // Stepping back lets the loop treat the dash-led argument as the next option.
              i--;
              values.put(arg, "");
            }
            else
            {
              values.put(arg, value);
            }
          }
        }
      }
      else
      {
        // Each bare argument overwrites the previous one, so only the last is kept.
        operand = arg;
      }
    }
  }

  /**
   * returns the Map holding all command line settings.
   * The key is the command line option name and the value is the non default value.
   *
   * @return the Map holding all command line settings.
   */
  public Map getValues()
  {
    // Returns the live map, so changes made through it affect this instance.
    return values;
  }

  /**
   * This unsets a flag by mapping the option to <code>false</code>.
   * Any value already stored for the option is overwritten.
   *
   * @param flag String identifying the option
   */
  public void unsetFlag(String flag)
  {
    values.put(flag, Boolean.FALSE);
  }

  /**
   * Returns the operand of the command line, i.e. the last argument given without a
   * leading <code>-</code> that is not an option value
   *
   * @return operand the operand set on the command line
   */
  public String getOperand()
  {
    return operand;
  }

  /**
   * Sets the operand to the provided String. One may use this to pre initialize the operand.
   *
   * @param operand sets the operand of the command line
   */
  public void setOperand(String operand)
  {
    this.operand = operand;
  }

  /**
   * Returns true, when {@link #getOperand() } does not return an empty String, i.e. if an
   * operand was provided on the command line.
   *
   * @return true, if an operand was provided on the command line.
   */
  public boolean hasOperand()
  {
    return operand != null && operand.length() > 0;
  }

  /**
   * sets the value of option to the provided String value, overwriting values already set.
   *
   * @param option String representing the option
   * @param value String to set as value for the option
   */
  public void setValue(String option, String value)
  {
    values.put(option, value);
  }

  /**
   * Queries the status of a flag that was set on the command line.
   *
   * @param option to query the flag value
   * @return true , if set, false by omission
   */
  public boolean getFlag(String option)
  {
    Object val = values.get(option);
    // Flags set to FALSE, options holding a String and unknown names all read as false.
    return val instanceof Boolean ? ((Boolean) val).booleanValue() : false;
  }

  /**
   * Queries the value of an option on the command line and returns its value. If the option
   * has no String value the method will return the empty String.
   *
   * @param option to return the value, or the empty String, if not set
   * @return the (non-flag String) value set
   */
  public String getValue(String option)
  {
    Object val = values.get(option);
    return val instanceof String ? (String) val : "";
  }

  /**
   * Use this method to check, whether an option has a valid setting and not the empty String.
   * An empty String is returned and thus this would return false, if
   * <em>a) the option is not set</em> or <em>b) the option was provided using a flag or c) the option was set to ""</em>
   *
   * @param option String representing the option
   * @return true, if option was provided on the command line, false otherwise
   */
  public boolean hasValue(String option)
  {
    return !"".equals(getValue(option));
  }
}
