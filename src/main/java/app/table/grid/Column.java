/*
 * A table column with a width, insets and nested columns.
 */
package app.table.grid;

import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

/**
 * A column of a table node: its width, its insets and the columns nested in it.
 */
public class Column
{
    /**
     * Starts at 0 and is not checked, so negative widths are kept as set.
     */
    private double width;
    /**
     * Starts as zero insets. setInsets stores the given object itself, so later changes to it show
     * here.
     */
    private Insets insets = new Insets(0, 0, 0, 0);
    private final List columns = new ArrayList();

    public double getWidth()
    {
        return width;
    }

    public void setWidth(double width)
    {
        this.width = width;
    }

    public Insets getInsets()
    {
        return insets;
    }

    public void setInsets(Insets insets)
    {
        this.insets = insets;
    }

    public void addColumn(Column column)
    {
        // Duplicates and null are accepted, and the list keeps them in the order they were added.
        columns.add(column);
    }

    public List getColumns()
    {
        // Returns the live list, so changes made through it change this column.
        return columns;
    }
}
