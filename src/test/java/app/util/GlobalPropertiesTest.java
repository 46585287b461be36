/*
 * Exercises the GlobalProperties singleton: change events, typed setters and getters, per-key
 * handlers, saving to and loading from a profile file, and loading from a URL. Because every test
 * shares the one instance, cleanUp clears the values and resets the directory and file name after
 * each test so that state does not carry over. Values are stored as strings and converted back on
 * request by getTyped.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GlobalPropertiesTest
{
  private final GlobalProperties props = GlobalProperties.getInstance();

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @After
  public void cleanUp()
  {
    props.clear();
    props.setDirectory(null);
    props.setFileName(null);
  }

  @Test
  public void typedValuesEventsHandlersAndProfileFile() throws Exception
  {
    final List events = new ArrayList();
    PropertyChangeListener l = new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        // Records each event as name=value so the whole sequence can be compared as one string.
        events.add(e.getPropertyName() + "=" + e.getNewValue());
      }
    };
    props.addChangeListener(l);
    props.put("w", Integer.valueOf(3));
    // The listener is removed right after the put, so only that one event is recorded.
    props.removeChangeListener(l);
    assertEquals("3", props.getProperty("w"));
    assertEquals("[w=3]", events.toString());

    props.setInt("i", 7);
    props.setBoolean("b", true);
    props.setDouble("d", 2.5);
    props.setFloat("f", 1.5f);
    props.setByte("y", (byte) -2);
    assertEquals(Integer.valueOf(7), props.getTyped("i", int.class));
    assertEquals(Boolean.TRUE, props.getTyped("b", Boolean.class));
    assertEquals(Double.valueOf(2.5), props.getTyped("d", double.class));
    assertEquals(Float.valueOf(1.5f), props.getTyped("f", float.class));
    assertEquals(Byte.valueOf((byte) -2), props.getTyped("y", byte.class));
    // The value stored for "i" as an int can be read back as a Long as well.
    assertEquals(Long.valueOf(7), props.getTyped("i", Long.class));

    final List told = new ArrayList();
    props.putHandler("i", new PropertyHandler()
    {
      public void added(Object key, GlobalProperties p, StringConverter c)
      {
        // The handler receives the converter and uses it to turn the stored string back into an
        // int.
        told.add("added " + key + " " + c.convertFromString(p.getProperty((String) key), int.class));
      }

      public void removed(Object key, GlobalProperties p, StringConverter c)
      {
        told.add("removed " + key);
      }
    });
    props.notifyAdded("i");
    props.notifyRemoved("i");
    // No handler is registered for "other", so this call records nothing.
    props.notifyAdded("other");
    assertEquals("[added i 7, removed i]", told.toString());

    File dir = tmp.getRoot();
    // The subdirectory does not exist yet and its name contains a space, so saveDefault must
    // create it.
    props.setDirectory(new File(dir, "a sub").getPath());
    props.setFileName("test.properties");
    props.saveDefault();
    assertTrue(new File(dir, "a sub/test.properties").isFile());
    props.clear();
    props.loadDefault();
    assertEquals("7", props.getProperty("i"));
    // After clear and loadDefault, both the typed and the untyped values written earlier are back.
    assertEquals(Integer.valueOf(3), props.getTyped("w", int.class));

    final boolean[] closed = new boolean[1];
    // An in-memory URL handler serves the text "m=1" and flags when its stream is closed, so the
    // test needs no network and can check that loadFromUrl closes the stream.
    props.loadFromUrl(new URL(null, "mem:profile", new URLStreamHandler()
    {
      protected URLConnection openConnection(URL u)
      {
        return new URLConnection(u)
        {
          public void connect()
          {
          }

          public InputStream getInputStream()
          {
            return new ByteArrayInputStream("m=1".getBytes())
            {
              public void close()
              {
                closed[0] = true;
              }
            };
          }
        };
      }
    }));
    assertEquals("1", props.getProperty("m"));
    assertTrue(closed[0]);
  }

  @Test
  public void putNullRemovesAndMissingOrMalformedValuesReadAsNull()
  {
    props.put("k", "v");
    final List events = new ArrayList();
    props.addChangeListener("k", new PropertyChangeListener()
    {
      public void propertyChange(PropertyChangeEvent e)
      {
        events.add(e.getOldValue() + ">" + e.getNewValue());
      }
    });
    // Putting null removes the key and tells the per-key listener the old value v and the new
    // value null.
    props.put("k", null);
    assertFalse(props.containsKey("k"));
    assertEquals("[v>null]", events.toString());
    assertNull(props.getTyped("k", int.class));
    props.setProperty("n", "abc");
    // A value that cannot be parsed as the requested type reads as null, just like a missing one.
    assertNull(props.getTyped("n", double.class));
  }
}
