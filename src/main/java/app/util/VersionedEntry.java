/*
 * Pairs a stored value with the version number it was stored under; both fields are
 * package-visible and mutable.
 */
package app.util;

/**
 * A value of a {@link VersionedMap} with the default version it was stored under.
 */
class VersionedEntry
{
  int version;
  Object value;
}
