/*
 * Provides static helpers shared by the view and label readers, plus colorText, the inverse of
 * readColor, used by the writer. Absent attributes keep the caller's current value or give null,
 * while unusable values surface as parse exceptions or GraphMLReadException.
 */
package app.graphml.io;

import app.formats.graphml.input.GraphMLReadException;
import app.formats.graphml.input.ReadContext;
import app.geom.Coordinate;
import app.table.EdgeLabel;

import java.awt.Color;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the parts that view and label elements share: label text and style, locations, icons and
 * colours (<code>#RRGGBB</code>, <code>#RRGGBBAA</code> or <code>none</code>).
 */
final class RealizerReaderSupport {
  private RealizerReaderSupport() {
  }

  /**
   * Reads the label's text, its <code>textColor</code> and <code>visible</code> attributes.
   */
  static void readLabel(Node node, EdgeLabel label, LabelTextHandler text, ReadContext context)
      throws GraphMLReadException {
    label.setText(text.getText(node));
    Element e = (Element) node;
    label.setTextColor(readColor(e, "textColor", label.getTextColor()));
    // Visibility changes only when the attribute is present; Boolean.valueOf turns any text other
    // than true, in any case, into false.
    if (e.hasAttribute("visible")) {
      label.setVisible(Boolean.valueOf(e.getAttribute("visible")).booleanValue());
    }
  }

  /**
   * The point the <code>x</code> and <code>y</code> attributes give relative to the reference, or
   * null if one is missing.
   */
  static Coordinate readLocation(Node node, double refX, double refY) {
    Element e = (Element) node;
    if (!e.hasAttribute("x") || !e.hasAttribute("y")) {
      return null;
    }
    // The reference is added, so x 5 and y -2 with reference (100, 40) give (105, 38).
    return new Coordinate(refX + Double.parseDouble(e.getAttribute("x")),
        refY + Double.parseDouble(e.getAttribute("y")));
  }

  /**
   * The icon at the URL the attribute holds, or null without the attribute.
   */
  static Icon readIcon(Node node, String attribute, ReadContext context) throws GraphMLReadException {
    Element e = (Element) node;
    if (!e.hasAttribute(attribute)) {
      return null;
    }
    try {
      return new ImageIcon(new URL(e.getAttribute(attribute)));
    } catch (MalformedURLException ex) {
      throw new GraphMLReadException("Bad icon URL " + e.getAttribute(attribute), ex);
    }
  }

  static Color readColor(Element e, String attribute, Color absent) {
    if (!e.hasAttribute(attribute)) {
      return absent;
    }
    String s = e.getAttribute(attribute);
    if ("none".equals(s)) {
      return null;
    }
    // The first character is skipped and the rest is read as hexadecimal. Nine characters mean
    // RRGGBBAA with alpha in the low byte, so #FF000080 is red at alpha 128; otherwise the digits
    // form an opaque colour.
    long v = Long.parseLong(s.substring(1), 16);
    return s.length() == 9
        ? new Color((int) (v >> 24) & 255, (int) (v >> 16) & 255, (int) (v >> 8) & 255, (int) v & 255)
        : new Color((int) v);
  }

  static String colorText(Color c) {
    if (c == null) {
      return "none";
    }
    // OR-ing 0x1000000 forces seven hex digits, so dropping the first one keeps leading zeros:
    // green 0x00FF00 becomes #00FF00. Alpha is appended the same way only when it is not 255.
    String rgb = "#" + Integer.toHexString(0x1000000 | c.getRGB() & 0xffffff).substring(1).toUpperCase();
    return c.getAlpha() == 255 ? rgb : rgb + Integer.toHexString(0x100 | c.getAlpha()).substring(1).toUpperCase();
  }
}
