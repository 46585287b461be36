/*
 * InputHandler asks accepts before calling handle; attach gives the tool its canvas, its handler
 * and a node view.
 */
package app.table;

import java.awt.Cursor;

/**
 * A tool that an {@link InputHandler} hands the events it accepts.
 */
public interface EventTool {

    boolean accepts(ToolEvent event);

    void handle(ToolEvent event);

    void attach(Canvas canvas, InputHandler handler, GraphView view);

    boolean containsPoint(double x, double y);

    Cursor getCursor(ToolEvent event);
}
