package app.layout.sequence;

/**
 * Orders the nodes within each layer.
 */
interface LayerSequencer
{
}
