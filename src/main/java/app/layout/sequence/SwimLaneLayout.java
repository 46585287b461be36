package app.layout.sequence;

/**
 * A layout whose nodes lie in swim lanes.
 */
interface SwimLaneLayout
{
}
