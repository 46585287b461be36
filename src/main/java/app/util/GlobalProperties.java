package app.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

/**
 * Process-wide property set. Values are kept as Strings, and every change made through put fires a
 * PropertyChangeEvent named after the key.
 */
public class GlobalProperties extends Properties
{
  private PropertyChangeSupport changeSupport;

  /**
   * Created eagerly when the class loads; getInstance returns this until setInstance installs a
   * replacement.
   */
  private static GlobalProperties instance = new GlobalProperties();

  /**
   * Maps each property key to at most one PropertyHandler. The keys are held weakly, so an entry
   * disappears once its key is no longer strongly reachable elsewhere.
   */
  private Map handlers;

  private String profileName = "profile";
  private String directory;
  private String fileName;

  private File file;

  /**
   * Passed to every handler callback. The constructor fills it before any notify method can run,
   * so handlers never receive null.
   */
  private DefaultConverter converter;

  /**
   * Only a non-null instance may be installed, so getInstance never returns null.
   */
  protected static void setInstance(GlobalProperties newInstance)
  {
    if (newInstance == null)
    {
      throw new NullPointerException("Cannot install null instance.");
    }
    else
    {
      instance = newInstance;
    }
  }

  private GlobalProperties()
  {
    // Must run first so that converter is set before any handler notification or put
    // conversion.
    getConverter();

    changeSupport = new PropertyChangeSupport(this);

    //handlers are held by weak keys
    handlers = new WeakHashMap();
  }

  /**
   * A later call for the same key replaces the earlier handler.
   */
  public void putHandler(Object propertyKey, PropertyHandler handler)
  {
    handlers.put(propertyKey, handler);
  }

  /**
   * Does nothing when no handler is registered for the key.
   */
  public void notifyAdded(Object propertyKey)
  {
    PropertyHandler handler = (PropertyHandler) handlers.get(propertyKey);
    if (handler != null)
    {
      handler.added(propertyKey, this, converter);
    }
  }

  public void notifyRemoved(Object propertyKey)
  {
    PropertyHandler handler = (PropertyHandler) handlers.get(propertyKey);
    if (handler != null)
    {
      handler.removed(propertyKey, this, converter);
    }
  }

  /**
   * Handlers run in the map's hash order, not in registration order. The handler map must not
   * change during the loop, or the iterator throws ConcurrentModificationException.
   */
  public void notifyAllAdded()
  {
    for (Iterator iter = handlers.entrySet().iterator(); iter.hasNext();)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      PropertyHandler handler = (PropertyHandler) entry.getValue();
      handler.added(entry.getKey(), this, converter);
    }
  }

  public void notifyAllRemoved()
  {
    for (Iterator iter = handlers.entrySet().iterator(); iter.hasNext();)
    {
      Map.Entry entry = (Map.Entry) iter.next();
      PropertyHandler handler = (PropertyHandler) entry.getValue();
      handler.removed(entry.getKey(), this, converter);
    }
  }

  /**
   * Loads the properties from the URL resolved from the profile name,
   * the directory and the file name.
   * Nothing is loaded if no URL could be resolved.
   *
   * @throws java.io.IOException if loading fails
   */
  public void loadDefault() throws IOException
  {
    loadFromUrl(resolveUrl());
  }

  /**
   * Returns the file name containing the profile to load. This value is used
   * to call {@link app.util.GlobalProperties#loadDefault loadDefault()}
   *
   * @return the file name containing the profile to load
   */
  public String getFileName()
  {
    return fileName;
  }

  /**
   * Sets the file name containing the profile to load. This value is used
   * to call {@link app.util.GlobalProperties#loadDefault loadDefault()}
   *
   * @param fileName containing the profile to load
   */
  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }

  /**
   * Returns the directory to search for the profile.
   * This value is used to call {@link app.util.GlobalProperties#loadDefault loadDefault()}
   *
   * @return the directory to search for the profile
   */
  public String getDirectory()
  {
    return directory;
  }

  /**
   * Sets the directory to search for the profile.
   * This value is used to call {@link app.util.GlobalProperties#loadDefault loadDefault()}
   *
   * @param directory the directory to use when the profile is searched
   */
  public void setDirectory(String directory)
  {
    this.directory = directory;
  }

  /**
   * Returns the profile name of the configuration being accessed
   *
   * @return the profileName
   */
  public String getProfileName()
  {
    return profileName;
  }

  /**
   * Sets the profile name of the configuration that will be used.
   * The value needs to be set prior to a load or save attempt.
   *
   * @param profileName the profileName to set
   */
  public void setProfileName(String profileName)
  {
    this.profileName = profileName;
  }

  /**
   * Returns the File used by saveDefault() when no URL could be resolved.
   *
   * @return File to save the profile to
   */
  public File getFile()
  {
    return file;
  }

  /**
   * Sets the File used by saveDefault() when no URL could be resolved.
   *
   * @param file the file to save the profile to
   */
  public void setFile(File file)
  {
    this.file = file;
  }

  /**
   * May return null; loadDefault then loads nothing, and saveDefault falls back to getFile().
   */
  protected URL resolveUrl()
  {
    return ResourceLocator.findResource(profileName, directory, fileName);
  }

  /**
   * Saves the current property set to the resolved default location,
   * or to {@link #getFile()} if no file location could be resolved.
   *
   * @throws java.io.IOException if saving fails
   */
  public void saveDefault() throws IOException
  {
    URL url = resolveUrl();
    File f;
    if (url != null && "file".equals(url.getProtocol()))
    {
      // The URL's path is decoded, so escaped characters such as spaces name the file itself.
      f = new File(URI.create(url.toString()));
    }
    else
    {
      // no URL, or one that names no file of its own, such as a resource inside an archive
      f = getFile();
    }
    // If neither a URL nor a file is available, f is null and saveTo returns without writing.
    saveTo(f);
  }

  /**
   * A null URL is ignored. Loaded entries are added to the current ones; keys absent from the
   * stream keep their values.
   */
  public void loadFromUrl(URL url) throws IOException
  {
    if (url != null)
    {
      InputStream is = url.openStream();
      if (is != null)
      {
        try
        {
          super.load(is);
        }
        finally
        {
          is.close();
        }
      }
    }
  }

  public void saveTo(File f) throws IOException
  {
    //check whether there is an associated file, if not just ignore this call
    if (f != null)
    {
      if (f.exists())
      {
        if (!f.canWrite())
        {
          throw new IOException("File not writable! " + f.toString());
        }
      }
      else
      {
        //not exists
        //check for directory;
        File parent = f.getParentFile();
        // A missing parent directory is created before the file is opened. A path with no parent
        // is written relative to the working directory.
        if (parent != null && !parent.exists())
        {
          if (!parent.mkdirs())
          {
            throw new IOException("Could not create parent directory. " + parent);
          }
        }
      }
      FileOutputStream fos = new FileOutputStream(f);

      try
      {
        // store writes this comment line and a timestamp comment before the entries.
        this.store(fos, "yFiles GlobalProperties");
      }
      finally
      {
        fos.close();
      }
    }
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the map.
   *
   * @param listener to listen for changes
   */
  public void addChangeListener(PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Removes the given listener from the list of change listeners.
   *
   * @param listener to listen for changes
   */
  public void removeChangeListener(PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Adds a <code>PropertyChangeListener</code> to the map.
   *
   * @param listener to listen for changes of a particular property
   */
  public void addChangeListener(String propertyName, PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(propertyName, listener);
  }

  /**
   * Removes the given listener from the list of change listeners.
   *
   * @param listener to listen for changes of a particular property
   */
  public void removeChangeListener(String propertyName, PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(propertyName, listener);
  }

  /**
   * Returns the instance most recently installed by setInstance, or the eagerly created one.
   */
  public static GlobalProperties getInstance()
  {
    return instance;
  }

  /**
   * Stores an entity into the property object.
   * Non-String values are converted to Strings, a null value removes the key.
   */
  public Object put(Object key, Object v)
  {
    //if non-String value then convert
    if ((v != null) && !(v instanceof String))
    {
      // Example: put("w", Integer 3) converts the value to a String, and setProperty calls put
      // again with that String. The second call fires the only event. If the converter returns
      // null, the key is removed instead.
      String s = getConverter().convertToString(v, v.getClass());
      return setProperty((String) key, s);
    }
    else
    {
      // Keys must be Strings; any other key fails with ClassCastException here or in the branch
      // above. The old value is read before the change so the event carries it.
      String oldValue = getProperty((String) key);
      Object retValue;
      if (v == null)
      {
        retValue = super.remove(key);
      }
      else
      {
        retValue = super.put(key, v);
      }
      // PropertyChangeSupport fires nothing when the old and new values are equal and non-null, so
      // putting "a" over "a" notifies no one. After a removal the event's new value is null.
      changeSupport.firePropertyChange((String) key, oldValue, v);
      return retValue;
    }
  }

  /**
   * Returns the converter used to convert objects to Strings and vice versa,
   * creating it on first use.
   *
   * @return the converter
   */
  public StringConverter getConverter()
  {
    // Lazily created. The constructor calls this method, so the field is already set for every
    // later caller.
    if (converter == null)
    {
      converter = DefaultConverter.create();
    }
    return converter;
  }

  /**
   * Object read from properties instance, will be instantiated based on the given Class.
   *
   * @param key
   * @param typeClass the type of the returned object
   * @return the object instantiated according to a String, or null if the key is not set
   */
  public Object getTyped(String key, Class typeClass)
  {
    String s = getProperty(key);
    // A missing key returns null without consulting the converter.
    if (s != null)
    {
      return getConverter().convertFromString(s, typeClass);
    }
    else
    {
      return null;
    }
  }

  /**
   * Sets a boolean property in this property set.
   */
  public void setBoolean(String key, boolean v)
  {
    // The primitive class is passed as the type, so the converter sees boolean.class, not
    // Boolean.class. The same holds for the setters below.
    setProperty(key,
        getConverter().convertToString(v ? Boolean.TRUE : Boolean.FALSE, boolean.class));
  }

  /**
   * Sets a float property in this property set.
   */
  public void setFloat(String key, float v)
  {
    setProperty(key, getConverter().convertToString(new Float(v), float.class));
  }

  /**
   * Sets a double property in this property set.
   */
  public void setDouble(String key, double v)
  {
    setProperty(key, getConverter().convertToString(new Double(v), double.class));
  }

  /**
   * Sets an int property in this property set.
   */
  public void setInt(String key, int v)
  {
    setProperty(key, getConverter().convertToString(new Integer(v), int.class));
  }

  /**
   * Sets a byte property in this property set.
   *
   * @param key
   * @param b byte to store
   */
  public void setByte(String key, byte b)
  {
    setProperty(key, getConverter().convertToString(new Byte(b), byte.class));
  }
}
