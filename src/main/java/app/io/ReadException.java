/*
 * A VersionException subtype for data that cannot be read, created with or without a message.
 */
package app.io;

/**
 * Thrown when stored data cannot be read, e.g. because of an unknown version.
 */
public class ReadException extends VersionException
{
	public ReadException()
	{
	}

	public ReadException(String message)
	{
		super( message );
	}
}
