/*
 * Checks DataNode, whose behaviour comes from spec objects registered in a shared factory under a
 * tag, with GraphView behaviour used for any spec the tag lacks. configure registers "test.spec"
 * with a full set of specs and "test.plain" with none; unconfigure removes both after the class,
 * since the registry is static. Further tests cover the user data map, copying, and the serialized
 * form, whose first byte tells whether user data follows. One test swaps the "test.spec" map for
 * an empty one and calls configure again in finally so the later tests still see it.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.io.ReadException;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataNodeTest {

    /**
     * Filled by the label spec during paint, so the test can check which paint steps ran and in
     * what order.
     */
    static final StringBuilder log = new StringBuilder();
    /**
     * Returned by the shape spec so createHandle can be checked by identity.
     */
    static final Handle HANDLE = new Handle() { };

    /** Copies the user object as "copy of ..." and writes it as a UTF string. */
    static final NodeStyleSpec HANDLER = new NodeStyleSpec() {
        public Object copy(DataNode source, Object userObject, DataNode target) {
            return "copy of " + userObject;
        }

        public Object read(DataNode node, ObjectInputStream in) throws IOException {
            return in.readUTF();
        }

        public void write(DataNode node, Object userObject, ObjectOutputStream out) throws IOException {
            out.writeUTF(String.valueOf(userObject));
        }
    };

    @BeforeClass
    public static void configure() {
        // The registry is static and shared, which is why unconfigure must remove these tags.
        RealizerConfigRegistry registry = DataNode.getFactory();
        Map specs = registry.createMap();
        specs.put(NodeLabelSpec.class, new NodeLabelSpec() {
            public void paintBack(DataNode node, Graphics2D graphics) {
                log.append("back;");
            }

            public void paintFront(DataNode node, Graphics2D graphics) {
                log.append("front;");
            }
        });
        // The icon spec reports a hit only for negative x, whatever the frame says.
        specs.put(NodeIconSpec.class, (NodeIconSpec) (node, x, y) -> x < 0);
        // The text spec overwrites whatever bounds it gets with the fixed rectangle (1,2,3,4).
        specs.put(NodeTextSpec.class, (NodeTextSpec) (node, bounds) -> bounds.setRect(1, 2, 3, 4));
        specs.put(NodeStyleSpec.class, HANDLER);
        specs.put(NodeShapeSpec.class, (NodeShapeSpec) (node, canvas, x, y, type) -> HANDLE);
        // An aux spec that overrides nothing, registered only to be present.
        specs.put(app.table.support.NodeAuxSpec.class, new app.table.support.NodeAuxSpec() { });
        registry.configure("test.spec", specs);
        // An empty map: every behaviour of "test.plain" falls back to GraphView.
        registry.configure("test.plain", registry.createMap());
    }

    @AfterClass
    public static void unconfigure() {
        DataNode.getFactory().removeConfig("test.spec");
        DataNode.getFactory().removeConfig("test.plain");
    }

    @Test
    public void configuredSpecsTakeOverAndUnsetOnesFallBackToGraphView() {
        DataNode node = new DataNode();
        node.setTag("test.spec");
        assertEquals("test.spec", node.getTag());
        node.setFrame(10, 10, 20, 20);
        Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics();
        log.setLength(0);
        node.paint(g);
        // The label spec's back step runs before its front step.
        assertEquals("back;front;", log.toString());
        // The icon spec decides containment: (-5,500) lies far outside the frame yet counts, and
        // the frame centre area (15,15) does not.
        assertTrue(node.containsPoint(-5, 500));
        assertFalse(node.containsPoint(15, 15));
        Rectangle2D bounds = new Rectangle2D.Double();
        node.updateBounds(bounds);
        assertEquals(new Rectangle2D.Double(1, 2, 3, 4), bounds);
        // no fill, size, decoration, state or extra spec: GraphView answers
        assertEquals(0, node.getPosition(15, 15));
        // x = 5 lies left of the frame starting at 10, hence OUT_LEFT.
        assertEquals(Rectangle2D.OUT_LEFT, node.getPosition(5, 15));
        Point2D hit = new Point2D.Double();
        assertTrue(node.intersectsRect(0, 0, 20, 20, hit));
        // The rectangle 0..20 overlaps the frame 10..30 in 10..20 on each axis, and the hit is
        // that overlap's centre (15,15).
        assertEquals(new Point2D.Double(15, 15), hit);
        // The first anchor is the frame centre: 10 + 20 / 2 = 20.
        assertEquals(new Point2D.Double(20, 20), node.getAnchor(1).first());
        node.setStyleType((byte) 3);
        assertEquals(3, node.getStyleType());
        assertEquals(node.getBounds(), node.getOutline().getData());
        // Only the node with the configured tag answers asHost and getEditor; the plain one
        // returns null below.
        assertSame(node, node.asHost());
        assertSame(HANDLE, node.createHandle(null, 0, 0, null));
        assertTrue(node.getEditor() instanceof CachedEditor);
        // The editor is created once and then returned again.
        assertSame(node.getEditor(), node.getEditor());

        DataNode plain = new DataNode("test.plain");
        plain.setFrame(10, 10, 20, 20);
        BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
        plain.paint(image.createGraphics());
        // Without a paint spec the node is filled with its fill color, sampled inside the frame.
        assertEquals(plain.getFillColor().getRGB(), image.getRGB(20, 20));
        // the canvas leaves out a hidden node view
        plain.setVisible(false);
        Document doc = new Document();
        doc.setView(doc.createNode(), plain);
        new Canvas(doc).paint(image.createGraphics(), false);
        assertEquals(0xffffffff, image.getRGB(20, 20));
        // Hiding the view leaves containment unchanged.
        assertTrue(plain.containsPoint(15, 15));
        assertNull(plain.asHost());
        assertNull(plain.getEditor());
        try {
            // A tag that was never configured is refused at construction.
            new DataNode("test.unknown");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void userDataIsKeptUntilTheLastKeyIsRemoved() {
        DataNode node = new DataNode("test.plain");
        node.putUserData("a", "x");
        node.putUserData("b", 2);
        assertEquals("x", node.getUserData("a"));
        assertEquals(2, node.getUserDataEntries().size());
        try {
            // The entries view is read-only; changes go through put and remove.
            node.getUserDataEntries().clear();
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        node.removeUserData("a");
        node.removeUserData("b");
        assertTrue(node.getUserDataEntries().isEmpty());
        // Once the last key is gone the entries are empty and lookups return null.
        assertNull(node.getUserData("b"));
        node.setUserObject("o");
        assertEquals("o", node.getUserObject());
    }

    @Test
    public void copySharesConfigurationAndCopiesUserData() {
        DataNode source = new DataNode("test.spec");
        source.putUserData("k", "v");
        source.setUserObject("o");
        source.setLocation(7, 8);
        DataNode copy = (DataNode) source.createCopy(source);
        // The copy shares the configuration object instead of duplicating it.
        assertSame(source.realizer, copy.realizer);
        assertEquals("v", copy.getUserData("k"));
        // The user object passes through the style spec's copy method, HANDLER here.
        assertEquals("copy of o", copy.getUserObject());
        assertEquals(7, copy.getX(), 0);
        copy.removeUserData("k");
        // Removing from the copy leaves the source's user data intact, so the maps are separate.
        assertEquals("v", source.getUserData("k"));

        // A node built from a plain GraphView gets the tag "DEFAULT".
        assertEquals("DEFAULT", new DataNode(new GraphView()).getTag());
    }

    @Test
    public void writeThenReadRoundTripsBothVersions() throws Exception {
        assertEquals("DEFAULT", read(write(new DataNode())).getTag());
        DataNode node = new DataNode("test.spec");
        node.setFrame(1, 2, 30, 40);
        node.setLabelText("L");
        node.setFillColor(Color.RED);
        node.setUserObject("u");
        byte[] data = write(node);
        // Without user data the stream starts with the byte 0.
        assertEquals(0, new ObjectInputStream(new ByteArrayInputStream(data)).readByte());
        DataNode read = read(data);
        assertEquals("test.spec", read.getTag());
        assertEquals(node.getBounds(), read.getBounds());
        assertEquals("L", read.getLabelText());
        assertEquals(Color.RED, read.getFillColor());
        assertEquals("u", read.getUserObject());
        assertTrue(read.getUserDataEntries().isEmpty());

        node.putUserData("ext", new Ext(5));
        node.putUserData("ser", 6);
        node.putUserData("codec", new Coded("seven"));
        // A null value still counts as an entry, so four are read back.
        node.putUserData("none", null);
        data = write(node);
        // With user data present the first byte becomes 1.
        assertEquals(1, new ObjectInputStream(new ByteArrayInputStream(data)).readByte());
        read = read(data);
        assertEquals(4, read.getUserDataEntries().size());
        assertEquals(5, ((Ext) read.getUserData("ext")).value);
        assertEquals(6, read.getUserData("ser"));
        assertEquals("seven", ((Coded) read.getUserData("codec")).text);
        assertNull(read.getUserData("none"));
        assertEquals("u", read.getUserObject());
    }

    @Test(expected = ReadException.class)
    public void unknownVersionIsRefused() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Only 0 and 1 are known as the leading byte, so 2 makes readData throw ReadException.
        out.writeByte(2);
        out.close();
        new DataNode().readData(new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    @Test(expected = ReadException.class)
    public void userObjectWithoutHandlerIsRefused() throws Exception {
        DataNode node = new DataNode("test.spec");
        byte[] data = write(node);
        // With an empty map the tag has no style spec, so the stored user object cannot be read.
        DataNode.getFactory().configure("test.spec", new HashMap());
        try {
            read(data);
        } finally {
            // Restores the full "test.spec" map so the tests that run later still find it.
            configure();
        }
    }

    /**
     * Writes the node into a fresh object stream and closes it so every byte reaches the array.
     */
    private static byte[] write(DataNode node) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        node.writeData(out);
        out.close();
        return bytes.toByteArray();
    }

    /**
     * Reads into a node with the default tag, so the tag must come from the data.
     */
    private static DataNode read(byte[] data) throws Exception {
        DataNode node = new DataNode();
        node.readData(new ObjectInputStream(new ByteArrayInputStream(data)));
        return node;
    }

    /**
     * Stored through its own writeExternal and readExternal; the public no-argument constructor
     * lets it be rebuilt on read.
     */
    public static class Ext implements Externalizable {
        int value;

        public Ext() {
        }

        Ext(int value) {
            this.value = value;
        }

        public void writeExternal(ObjectOutput out) throws IOException {
            out.writeInt(value);
        }

        public void readExternal(ObjectInput in) throws IOException {
            value = in.readInt();
        }
    }

    /** Neither Externalizable nor Serializable: stored through the codec. */
    public static class Coded {
        final String text;

        public Coded(String text) {
            this.text = text;
        }

        public String toString() {
            return text;
        }
    }
}
