/*
 * Static Base64 entry points; each call uses its own new coder, so calls share no coder state.
 */
package graphml.io;

public class Base64Codec
{

  private Base64Codec()
  {
  }

  public static final String encode( byte[] bytes )
  {
    return new Base64Coder().encode( bytes );
  }

  public static final byte[] decode( String string )
  {
    return new Base64Coder().decode( string );
  }

}
