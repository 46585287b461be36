package app.layout;

/**
 * A constraint on where an edge may end at a node.
 */
public class PortConstraint
{
}
