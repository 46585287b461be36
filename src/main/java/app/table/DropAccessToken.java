package app.table;

/**
 * An {@link EmptyMarker} that selects the package constructor of {@link DropRouter}.
 */
class DropAccessToken extends EmptyMarker {
}
