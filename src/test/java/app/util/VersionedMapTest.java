/*
 * Checks that VersionedMap hides every stored value once a new default is set, reuses stale
 * backing entries, and stores null as a real value.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;

import org.junit.Test;

public class VersionedMapTest
{
  @Test
  public void newDefaultHidesOlderEntries()
  {
    VersionedMap map = new VersionedMap(MapWrappers.wrap(new HashMap()), "d0");
    assertEquals("d0", map.get("a"));
    map.set("a", "x");
    map.setInt("b", 3);
    assertEquals("x", map.get("a"));
    assertEquals(Integer.valueOf(3), map.get("b"));
    map.setDefaultValue("d1");
    assertEquals("d1", map.get("a"));
    // Both entries were set under the old default, so each now reads as the new default d1.
    assertEquals("d1", map.get("b"));
  }

  @Test
  public void staleEntryIsReusedAndNullIsKept()
  {
    HashMap backing = new HashMap();
    VersionedMap map = new VersionedMap(MapWrappers.wrap(backing), "d");
    map.set("a", "x");
    Object entry = backing.get("a");
    map.setDefaultValue("e");
    map.set("a", "y");
    assertEquals("y", map.get("a"));
    // The backing entry for "a" after the reset equals the earlier one, so a stale entry is reused
    // rather than replaced.
    assertEquals(entry, backing.get("a"));
    map.set("a", null);
    // An explicit null is returned as null, not as the default "e".
    assertNull(map.get("a"));
  }
}
