package app.table;

class EmptyMarker
{
}
