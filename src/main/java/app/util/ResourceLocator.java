/*
 * Turns a profile name, a directory and a file name, each optional, into a file URL.
 */
package app.util;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Finds the file a profile is kept in.
 */
public final class ResourceLocator
{
  private ResourceLocator()
  {
  }

  /**
   * Resolves the file <code>fileName</code> (by default <code>profileName + ".properties"</code>)
   * in <code>directory</code> (by default the user's home directory). The file need not exist yet,
   * so the URL also names where to save it.
   *
   * @return the file's URL, or null if neither a file name nor a profile name is given
   */
  public static URL findResource(String profileName, String directory, String fileName)
  {
    // An explicit file name wins over the profile name: profile "app" with no file name gives
    // "app.properties".
    String name = fileName != null ? fileName : (profileName != null ? profileName + ".properties" : null);
    if (name == null)
    {
      return null;
    }
    // Example: profile "app" with no directory resolves to app.properties in the user.home
    // directory.
    String dir = directory != null ? directory : System.getProperty("user.home");
    try
    {
      // getAbsoluteFile resolves a relative directory against the current working directory, so
      // the URL is always absolute.
      return new File(dir, name).getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      // A URL that cannot be formed yields null, the same as a missing name.
      return null;
    }
  }
}
