package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

final class ImageIconInputStream extends ObjectInputStream
{
  private Long serialVersion;

  ImageIconInputStream( InputStream in ) throws IOException
  {
    super( in );
  }

  /**
   * Runs for each class descriptor read; if ImageIcon appears several times, the last descriptor's
   * serialVersionUID is kept.
   */
  protected Class resolveClass( ObjectStreamClass desc ) throws IOException, ClassNotFoundException
  {
    if( "javax.swing.ImageIcon".equals( desc.getName() ) )
      serialVersion = new Long( desc.getSerialVersionUID() );
    return super.resolveClass( desc );
  }
  
  /**
   * @return The serialVersion of the ImageIcon, or null
   * if none was present in the written data.
   */
  Long getSerialVersion()
  {
    return serialVersion;
  }

}
