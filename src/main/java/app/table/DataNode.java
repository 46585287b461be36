/*
 * Graph node view whose behaviour comes from a configuration object that a static registry looks
 * up by tag. Painting, hit tests, bounds, events, editor and style each go to a matching spec on
 * that configuration when one is set, and otherwise fall back to the superclass. Each node also
 * holds a user object, handled by the configuration's style spec, and a lazily created map of
 * extra data. copyFrom copies both along with the configuration, and writeData and readData stream
 * them in a format whose leading byte says whether map entries follow. readData selects the
 * configuration by tag before it reads the user object, so the style spec that reads is the one
 * registered under the written tag.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.Externalizable;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import app.graph.AnchorList;
import app.io.ClassNameMapper;
import app.io.ReadException;
import app.util.DataCodec;
import app.util.Codecs;

public class DataNode extends GraphView
        implements Host
{
    /**
     * Shared configuration: copyFrom assigns the source's reference, so copies hold the same
     * instance. Its tag is what writeData stores and what readData resolves again through the
     * registry.
     */
    protected NodeRealizerConfig realizer;
    
    
    /**
     * Custom payload of the node; when the configuration has a style spec, that spec copies,
     * writes and reads it, otherwise copies share the reference.
     */
    Object userObject;
    private CachedEditor cachedEditor;
    /**
     * Kept null rather than empty: it is created on the first put and dropped again by
     * removeUserData when its last entry goes, so every reader checks for null first.
     */
    private Map userData;
    /**
     * One registry shared by all instances; the constructors, setTag, readData and the copy
     * constructor all resolve configurations through it.
     */
    static RealizerConfigRegistry factory  = new RealizerConfigRegistry(null);
    private static final long keySeed = KeySchedule.create(-7196477303591618010L, -5629775866801537076L, null).derive(98130504114006L);
    
    public static RealizerConfigRegistry getFactory()
    {
        return factory;
    }
    
    public DataNode()
    {
        this(getFactory().getDefaultConfig());
    }
    
    /**
     * Resolves the configuration through requireConfig rather than falling back to the default
     * configuration.
     */
    public DataNode(String configName)
    {
        this(getFactory().requireConfig(configName));
    }
    
    /**
     * The configuration is assigned before applyRealizer is handed this node, so the registry sees
     * it. The base initLabel is reached through super because this class overrides initLabel with
     * an empty body.
     */
    private DataNode(NodeRealizerConfig config)
    {
        super();
        this.realizer = config;
        super.initLabel("");
        RealizerConfigRegistry.applyRealizer(this);
    }
    
    /**
     * Overridden as a no-op so that calls dispatched to this node leave the label alone; only the
     * explicit super call in the constructor runs the base version.
     */
    void initLabel(String label)
    {
        // intentionally empty
    }
    
    public void putUserData(String key, Object value)
    {
        if(this.userData == null)
        {
            this.userData = new HashMap();
        }
        
        this.userData.put(key, value);
    }
    
    public Object getUserData(String key)
    {
        return this.userData == null ? null : this.userData.get(key);
    }
    
    /**
     * Returns a read-only view of the live entries rather than a snapshot, so later puts show
     * through; with no map it returns the shared empty set.
     */
    public Set getUserDataEntries()
    {
        return this.userData == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(this.userData.entrySet());
    }
    
    public void removeUserData(String key)
    {
        if(this.userData != null)
        {
            this.userData.remove(key);
            // Dropping the empty map sends getUserData and getUserDataEntries down their null
            // branches and makes writeData choose format 0.
            if(this.userData.size() == 0)
            {
                this.userData = null;
            }
        }
        
    }
    
    /**
     * Copy constructor: a DataNode source passes its configuration, user data and user object
     * through copyFrom; any other view gets the registry's default configuration and no user data.
     */
    public DataNode(GraphView source)
    {
        super(source);
        if(source instanceof DataNode)
        {
            this.copyFrom((DataNode)source);
        }
        else
        {
            this.realizer = getFactory().getDefaultConfig();
        }
        
    }
    
    public String getTag()
    {
        return this.realizer.tag;
    }
    
    /**
     * The registry does the work, so getTag afterwards reports whatever configuration applyConfig
     * leaves on this node.
     */
    public void setTag(String tag)
    {
        getFactory().applyConfig(this, tag);
    }
    
    protected void copyFrom(DataNode source)
    {
        this.realizer = source.realizer;
        // Existing entries are cleared first so that afterwards the map holds exactly the source's
        // entries, even when the source has none.
        if(this.userData != null)
        {
            this.userData.clear();
        }
        
        // initialize runs after the new configuration is in place but before user data and the
        // user object are copied in.
        if(this.realizer.realizerSpec != null)
        {
            this.realizer.realizerSpec.initialize(this);
        }
        
        if(source.userData != null && source.userData.size() > 0)
        {
            if(this.userData == null)
            {
                this.userData = new HashMap();
            }
            
            this.userData.putAll(source.userData);
        }
        
        if(this.realizer.styleSpec != null)
        {
            this.userObject = this.realizer.styleSpec.copy(source, source.userObject, this);
        }
        else
        {
            this.userObject = source.userObject;
        }
        
    }
    
    /**
     * Always returns a DataNode; a view that is not one gets the default configuration.
     */
    public GraphView createCopy(GraphView view)
    {
        return new DataNode(view);
    }
    
    /**
     * Layer order: the decoration only while handles are shown, then the node, then the overlay
     * and the front decoration when their checks allow.
     */
    public void paint(Graphics2D graphics)
    {
        if(this.showsHandles(this, graphics))
        {
            this.paintDecoration(graphics);
        }
        
        this.paintNode(graphics);
        if(this.shouldPaintOverlay(graphics, false))
        {
            this.paintOverlay(graphics);
        }
        
        if(this.shouldPaintDecorationFront(graphics, false))
        {
            this.paintDecorationFront(graphics);
        }
        
    }
    
    protected void fireUpdate()
    {
        NodeGeometrySpec geometry = this.realizer.geometrySpec;
        if(geometry != null)
        {
            geometry.update(this);
        }
        
    }
    
    protected void handleEvent(GraphEvent event)
    {
        // Only this delegate tolerates a null realizer; the other spec lookups assume one is set.
        if(this.realizer != null)
        {
            NodePortSpec ports = this.realizer.portSpec;
            if(ports != null)
            {
                ports.handle(this, event);
            }
        }
        
    }
    
    public AnchorList getAnchor(double resolution)
    {
        NodeDecorationSpec decoration = this.realizer.decorationSpec;
        return decoration != null ? decoration.anchorFor(this, resolution) : super.getAnchor(resolution);
    }
    
    public byte getStyleType()
    {
        NodeStateSpec state = this.realizer.stateSpec;
        return state != null ? state.getStyle(this) : super.getStyleType();
    }
    
    public void setStyleType(byte style)
    {
        NodeStateSpec state = this.realizer.stateSpec;
        if(state != null)
        {
            state.setStyle(this, style);
        }
        else
        {
            super.setStyleType(style);
        }
        
    }
    
    public void paintBack(Graphics2D graphics)
    {
        NodeLabelSpec label = this.realizer.labelSpec;
        if(label != null)
        {
            // Painting on a copy keeps transform, clip, colour or stroke changes made by the label
            // spec out of the caller's context, and the finally disposes the copy even if painting
            // throws.
            Graphics2D copy = (Graphics2D)graphics.create();
            
            try
            {
                label.paintBack(this, copy);
            }
            finally
            {
                copy.dispose();
            }
        }
        else
        {
            super.paintBack(graphics);
        }
        
    }
    
    public void paintFront(Graphics2D graphics)
    {
        NodeLabelSpec label = this.realizer.labelSpec;
        if(label != null)
        {
            Graphics2D copy = (Graphics2D)graphics.create();
            
            try
            {
                label.paintFront(this, copy);
            }
            finally
            {
                copy.dispose();
            }
        }
        else
        {
            super.paintFront(graphics);
        }
        
    }
    
    public boolean containsPoint(double x, double y)
    {
        NodeIconSpec icon = this.realizer.iconSpec;
        return icon != null ? icon.containsPoint(this, x, y) : super.containsPoint(x, y);
    }
    
    public byte getPosition(double x, double y)
    {
        NodeFillSpec fill = this.realizer.fillSpec;
        return fill != null ? fill.getPosition(this, x, y) : super.getPosition(x, y);
    }
    
    public boolean intersectsRect(double x1, double y1, double x2, double y2, Point2D result)
    {
        NodeSizeSpec size = this.realizer.sizeSpec;
        return size != null ? size.intersectsRect(this, x1, y1, x2, y2, result) : super.intersectsRect(x1, y1, x2, y2, result);
    }
    
    public void paintDecoration(Graphics2D graphics)
    {
        NodeBorderSpec border = this.realizer.borderSpec;
        if(border != null)
        {
            // Same copy-and-dispose pattern as paintBack, so the border spec cannot alter the
            // caller's graphics state.
            Graphics2D copy = (Graphics2D)graphics.create();
            
            try
            {
                border.paint(this, copy);
            }
            finally
            {
                copy.dispose();
            }
        }
        else
        {
            super.paintDecoration(graphics);
        }
        
    }
    
    public void updateBounds(Rectangle2D bounds)
    {
        NodeTextSpec text = this.realizer.textSpec;
        if(text != null)
        {
            text.updateBounds(this, bounds);
        }
        else
        {
            super.updateBounds(bounds);
        }
        
    }
    
    public GraphEvent getOutline()
    {
        NodeExtraSpec extra = this.realizer.extraSpec;
        return extra != null ? extra.outline(this) : super.getOutline();
    }
    
    void updateLayout()
    {
        NodeLayoutSpec layout = this.realizer.layoutSpec;
        if(layout != null)
        {
            layout.update(this);
        }
        
    }
    
    /**
     * Looked up on every call; readData and writeData each fetch it once, before their entry
     * loops.
     */
    private DataCodec getDataCodec()
    {
        return Codecs.defaultCodec();
    }
    
    /**
     * Leading byte 0 means base data, tag and an optional user object; 1 adds a counted list of
     * user data entries. Any other byte throws ReadException.
     */
    public void readData(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        boolean flag = GraphView.flowFlag;
        switch(in.readByte())
        {
            case 0:
                super.readData(in);
                // The configuration must be applied from the tag before the user object is read,
                // because the style spec that reads it comes from that configuration.
                getFactory().applyConfig(this, (String)in.readObject());
                if(in.readBoolean())
                {
                    NodeStyleSpec handler = this.realizer.styleSpec;
                    if(handler != null)
                    {
                        this.userObject = handler.read(this, in);
                    }
                    else
                    {
                        // A stream flagged as carrying a user object cannot be read further
                        // without a handler, so reading stops here.
                        throw new ReadException("No userDataHandler registered to read userData!");
                    }
                }
                break;
            
            case 1:
                super.readData(in);
                getFactory().applyConfig(this, (String)in.readObject());
                if(in.readBoolean())
                {
                    NodeStyleSpec handler = this.realizer.styleSpec;
                    if(handler != null)
                    {
                        this.userObject = handler.read(this, in);
                    }
                    else
                    {
                        throw new ReadException("No userDataHandler registered to read userData!");
                    }
                }
            
                // Entry count as written by writeData; the map's contents are replaced rather than
                // merged, so entries held before the read are lost.
                int count = in.readInt();
                if(this.userData == null)
                {
                    this.userData = new HashMap();
                }
                else
                {
                    this.userData.clear();
                }
                
                DataCodec codec = this.getDataCodec();
                int index = 0;
            
                while(true)
                {
                    if(index >= count)
                    {
                        break;
                    }
                    
                    // each entry is prefixed by a byte naming how its value was stored
                    switch(in.readByte())
                    {
                        case 1:
                            Object key = in.readObject();
                        
                            try
                            {
                                // Tag 1: the stored name is mapped back through ClassNameMapper,
                                // the class is loaded without being initialised and must be
                                // Externalizable, then an instance from its no-argument
                                // constructor is filled by readExternal.
                                Class valueType = Class.forName(ClassNameMapper.toClassName((String)in.readObject()), false, DataNode.class.getClassLoader());
                                if(!Externalizable.class.isAssignableFrom(valueType))
                                {
                                    throw new InvalidClassException(valueType.getName(), "not Externalizable");
                                }
                                Externalizable value = (Externalizable)valueType.newInstance();
                                value.readExternal(in);
                                this.userData.put(key, value);
                            }
                            catch (InstantiationException e)
                            {
                                // Reflection failures are rethrown as InvalidClassException, which
                                // is an IOException.
                                throw new InvalidClassException(e.getMessage());
                            }
                            catch (IllegalAccessException e)
                            {
                                throw new InvalidClassException(e.getMessage());
                            }
                        
                            break;
                        case 2:
                            // Tag 2: key and value were both written with writeObject and are read
                            // back the same way.
                            this.userData.put(in.readObject(), in.readObject());
                            break;
                        case 127:
                            // Tag 127: key, stored class, then the codec's string form. A null
                            // string restores a null value without loading the class, which was
                            // written as Object.class.
                            Object storedKey = in.readObject();
                            Object storedClass = in.readObject();
                            String encoded = (String)in.readObject();
                            if(encoded == null)
                            {
                                this.userData.put(storedKey, encoded);
                            }
                            else
                            {
                                Class valueClass = Class.forName(ClassNameMapper.toClassName((String)storedClass), false, DataNode.class.getClassLoader());
                                this.userData.put(storedKey, codec.decode(encoded, valueClass));
                            }
                            break;
                        // An unknown tag reads nothing further but still counts as one entry.
                        default:
                            break;
                    }
              
                    ++index;
                    if(flag)
                    {
                        break;
                    }
                }
            
                return;
            default:
                throw new ReadException();
        }
    }
    
    /**
     * Format byte 1 when the map has entries, else 0; both forms then write the base data, the
     * configuration tag, and a flag followed by the style spec's output for the user object.
     */
    public void writeData(ObjectOutputStream out) throws IOException
    {
        boolean flag = GraphView.flowFlag;
        Map data = this.userData;
        if(data != null && !data.isEmpty())
        {
            out.writeByte(1);
            super.writeData(out);
            out.writeObject(this.realizer.tag);
            NodeStyleSpec handler = this.realizer.styleSpec;
            if(handler != null)
            {
                out.writeBoolean(true);
                handler.write(this, this.userObject, out);
            }
            else
            {
                out.writeBoolean(false);
            }
            
            // Entries are collected first so that the count written ahead of them matches the
            // entries actually written after filtering.
            ArrayList entries = new ArrayList(data.size());
            Iterator iterator = data.entrySet().iterator();
        
            while(true)
            {
                if(iterator.hasNext())
                {
                    Entry entry = (Entry)iterator.next();
                    // the group state style entry is not written
                    if(!flag && "y.view.hierarchy.GroupNodePainter.GROUP_STATE_STYLE".equals(entry.getKey()))
                    {
                        continue;
                    }
                    
                    entries.add(entry);
                    if(!flag)
                    {
                        continue;
                    }
                }
                
                out.writeInt(entries.size());
                break;
            }
            
            DataCodec codec = this.getDataCodec();
            
            for(Iterator entryIterator = entries.iterator(); entryIterator.hasNext(); )
            {
                Entry entry = (Entry)entryIterator.next();
                Object value = entry.getValue();
                // Each value gets the first form that fits: Externalizable as tag 1 with its
                // stored class name, other Serializable values as tag 2, and anything else,
                // including null, as tag 127 through the codec.
                if(value instanceof Externalizable)
                {
                    out.writeByte(1);
                    out.writeObject(entry.getKey());
                    out.writeObject(ClassNameMapper.toStoredName(value.getClass().getName()));
                    ((Externalizable)value).writeExternal(out);
                    if(!flag)
                    {
                        continue;
                    }
                }
                
                if(value instanceof Serializable)
                {
                    out.writeByte(2);
                    out.writeObject(entry.getKey());
                    out.writeObject(entry.getValue());
                    if(!flag)
                    {
                        continue;
                    }
                }
                
                out.writeByte(127);
                out.writeObject(entry.getKey());
                // Null is not an instance of Serializable, so a null value lands here and is
                // written as Object.class and a null string, which readData turns back into a null
                // value.
                if(value == null)
                {
                    out.writeObject(Object.class);
                    out.writeObject(null);
                    if(!flag)
                    {
                        continue;
                    }
                }
                
                // Other values are stored as the mapped class name plus the codec's string, and
                // readData decodes the string against that class.
                out.writeObject(ClassNameMapper.toStoredName(value.getClass().getName()));
                out.writeObject(codec.encode(value, value.getClass()));
                if(flag)
                {
                    return;
                }
            }
        }
        else
        {
            out.writeByte(0);
            super.writeData(out);
            out.writeObject(this.realizer.tag);
            NodeStyleSpec handler = this.realizer.styleSpec;
            if(handler != null)
            {
                out.writeBoolean(true);
                handler.write(this, this.userObject, out);
            }
            else
            {
                out.writeBoolean(false);
            }
        }
        
    }
    
    public Object getUserObject()
    {
        return this.userObject;
    }
    
    public void setUserObject(Object userObject)
    {
        this.userObject = userObject;
    }
    
    public Host asHost()
    {
        // Acts as its own Host only when the configuration has a shape spec; createHandle likewise
        // returns null without one.
        return this.realizer.shapeSpec != null ? this : null;
    }
    
    public Handle createHandle(Canvas canvas, double x, double y, HandleType type)
    {
        NodeShapeSpec shape = this.realizer.shapeSpec;
        return shape != null ? shape.createHandle(this, canvas, x, y, type) : null;
    }
    
    public Editor getEditor()
    {
        // The editor is created lazily and reused while the configuration has an aux spec; without
        // one the cache is dropped and the superclass editor is returned.
        if(this.realizer.auxSpec != null)
        {
            if(this.cachedEditor == null)
            {
                this.cachedEditor = new CachedEditor(this);
            }
            
            return this.cachedEditor;
        }
        else
        {
            this.cachedEditor = null;
            return super.getEditor();
        }
    }
}
