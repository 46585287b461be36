/*
 * Declares an empty package-private class whose only member is the implicit no-argument
 * constructor.
 */
package app.table;

class EmptyMarker
{
}
