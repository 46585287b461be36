package app.layout.routing.base;

import app.layout.Layouter;

/**
 * A layouter that routes the edges of a graph.
 */
public interface EdgeRouter extends Layouter
{
}
