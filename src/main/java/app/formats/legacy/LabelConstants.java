/*
 * Translates between the attribute texts of edge labels and their byte codes. The three maps are
 * built once by map from alternating key and value entries and cannot be modified. nameOf does the
 * reverse lookup by scanning the entries.
 */
package app.formats.legacy;

import app.table.EdgeLabel;
import app.table.SmartLabelParameter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The attribute texts of edge labels in GraphML, mapped to the byte values {@link EdgeLabel} uses:
 * model names, model positions (sides) and preferred placements. {@link #nameOf} gives the text
 * back for writing.
 */
public final class LabelConstants {
  public static final Map MODEL_NAMES = map(new Object[] {
      "center", Byte.valueOf(EdgeLabel.CENTER), "side", Byte.valueOf(EdgeLabel.SIDE),
      "source", Byte.valueOf(EdgeLabel.SOURCE), "target", Byte.valueOf(EdgeLabel.TARGET),
      "free", Byte.valueOf(EdgeLabel.FREE), "center_slider", Byte.valueOf(EdgeLabel.CENTER_SLIDER),
      "side_slider", Byte.valueOf(EdgeLabel.SIDE_SLIDER) });

  public static final Map MODEL_POSITIONS = map(new Object[] {
      "center", Byte.valueOf(SmartLabelParameter.CENTER), "right", Byte.valueOf(SmartLabelParameter.RIGHT),
      "left", Byte.valueOf(SmartLabelParameter.LEFT) });

  public static final Map PREFERRED_PLACEMENTS = map(new Object[] {
      "anywhere", Byte.valueOf(EdgeLabel.ANYWHERE), "at_source", Byte.valueOf(EdgeLabel.AT_SOURCE),
      "at_center", Byte.valueOf(EdgeLabel.AT_CENTER), "at_target", Byte.valueOf(EdgeLabel.AT_TARGET) });

  private LabelConstants() {
  }

  /**
   * The text the map holds for the byte, or the byte in decimal.
   */
  public static String nameOf(Map map, byte value) {
    // A linear scan. If two texts share a byte, which one is returned depends on the HashMap's
    // iteration order.
    for (java.util.Iterator i = map.entrySet().iterator(); i.hasNext(); ) {
      Map.Entry e = (Map.Entry) i.next();
      // Every value in the map must be a Byte, or this cast throws ClassCastException.
      if (((Byte) e.getValue()).byteValue() == value) {
        return (String) e.getKey();
      }
    }
    // For a byte that no text maps to, such as -3, the result is "-3".
    return Byte.toString(value);
  }

  private static Map map(Object[] pairs) {
    Map map = new HashMap();
    // pairs must have even length, or reading pairs[i + 1] throws. A repeated key keeps its later
    // value.
    for (int i = 0; i < pairs.length; i += 2) {
      map.put(pairs[i], pairs[i + 1]);
    }
    // The wrapping makes put on the public maps throw UnsupportedOperationException.
    return Collections.unmodifiableMap(map);
  }
}
