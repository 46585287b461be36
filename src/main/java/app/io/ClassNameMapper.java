/*
 * Identity mapping between class names and stored names, so both methods return their argument
 * unchanged, null included.
 */
package app.io;

/**
 * Maps class names to the names stored in a stream and back. Stored names are the class names.
 */
public final class ClassNameMapper
{
	private ClassNameMapper()
	{
	}

	public static String toStoredName(String className)
	{
		return className;
	}

	public static String toClassName(String storedName)
	{
		return storedName;
	}
}
