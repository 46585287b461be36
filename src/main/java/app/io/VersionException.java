/*
 * IOException for a version mismatch while reading; constructors build the message from the found,
 * and optionally the expected, version byte.
 */
package app.io;

import java.io.IOException;

public class VersionException extends IOException
{
	public VersionException( byte version )
	{
		super( "Incompatible version number found : " + version );
	}

	public VersionException(byte expected, byte version)
	{
		super( "Expected version " + expected + " but found : " + version );
	}

	public VersionException()
	{
	}

	public VersionException(String string)
	{
		super( string );
	}
}
