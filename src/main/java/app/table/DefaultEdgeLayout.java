package app.table;

import app.formats.graphml.EdgeLayout;

/**
 * The edge layout a GraphML read gives each edge end.
 */
public class DefaultEdgeLayout implements EdgeLayout
{
}
