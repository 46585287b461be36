package app.layout.sequence;

/**
 * Watches a layout while it runs.
 */
public interface LayoutMonitor
{
}
