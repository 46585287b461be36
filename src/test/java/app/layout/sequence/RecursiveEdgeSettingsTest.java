/*
 * Checks the defaults of RecursiveEdgeSettings, its edge style reset, what copy carries over and
 * that setters refuse bad input. The edge style data is one object held by the settings, so
 * changing it through the getter changes what hasEdgeStyle reports.
 */
package app.layout.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecursiveEdgeSettingsTest
{
  @Test
  public void defaultsResetAndCopy()
  {
    RecursiveEdgeSettings s = new RecursiveEdgeSettings();
    assertEquals(10, s.getMinFirstSegmentLength(), 0);
    assertEquals(15, s.getMinLastSegmentLength(), 0);
    assertEquals(20, s.getMinLength(), 0);
    assertEquals(10, s.getMinDistance(), 0);
    assertEquals(0.3, s.getMinSlope(), 0);
    assertEquals(20, s.getMinLengthFirst(), 0);
    assertEquals(RecursiveEdgeSettings.STYLE_0, s.getRecursiveEdgeStyle());
    EdgeStyleData data = s.getEdgeStyleData();
    // The edge style data starts with STYLE_2, unlike the recursive edge style, which starts with
    // STYLE_0.
    assertEquals(RecursiveEdgeSettings.STYLE_2, data.getStyle());
    assertTrue(s.hasEdgeStyle());

    data.setTargetSide((byte) 3);
    data.setSourceGroup((byte) 1);
    // Setting a target side and a source group makes hasEdgeStyle false.
    assertFalse(s.hasEdgeStyle());
    // The reset puts the style at STYLE_0, not back at its default STYLE_2, and zeroes the side
    // and the group.
    s.resetEdgeStyle(true);
    assertEquals(RecursiveEdgeSettings.STYLE_0, data.getStyle());
    assertEquals(0, data.getTargetSide());
    assertEquals(0, data.getSourceGroup());

    s.setMinSlope(0.5);
    // This setter is the one that feeds getMinLengthFirst, as the copy shows below.
    s.setMinLengthValue(7);
    s.setRecursiveEdgeStyle(RecursiveEdgeSettings.STYLE_1);
    s.setReversed(true);
    s.setRecursiveFlag(true);
    RecursiveEdgeSettings copy = s.copy();
    assertNotSame(s, copy);
    assertEquals(0.5, copy.getMinSlope(), 0);
    assertEquals(7, copy.getMinLengthFirst(), 0);
    assertEquals(RecursiveEdgeSettings.STYLE_1, copy.getRecursiveEdgeStyle());
    assertTrue(copy.isReversed());
    // The reversed flag is copied but the recursive flag is not.
    assertFalse(copy.isRecursiveFlag());
    // The copy shares the edge style data object instead of holding its own.
    assertSame(data, copy.getEdgeStyleData());
  }

  @Test
  public void refusesNegativeValuesAndUnknownStyles()
  {
    RecursiveEdgeSettings s = new RecursiveEdgeSettings();
    // Zero is accepted; only negative values are refused.
    s.setMinDistance(0);
    try
    {
      s.setMinLength(-1);
      throw new AssertionError();
    }
    catch (IllegalArgumentException expected)
    {
    }
    // A refused value leaves the earlier one in place.
    assertEquals(20, s.getMinLength(), 0);
    try
    {
      // Style 3 lies outside the known styles, so it is refused and STYLE_0 is kept.
      s.setRecursiveEdgeStyle(3);
      throw new AssertionError();
    }
    catch (IllegalArgumentException expected)
    {
    }
    assertEquals(RecursiveEdgeSettings.STYLE_0, s.getRecursiveEdgeStyle());
  }
}
