package app.layout.sequence;

/**
 * A part of an edge path between two layers.
 */
public interface EdgeSegment
{
}
