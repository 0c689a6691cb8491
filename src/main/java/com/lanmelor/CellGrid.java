/*
 * Stores at most one Cell per row y of a bounding box, in an array indexed by y minus the box's
 * minimum y. Rows are filled with setCellAt and read back with getCellAt, or with findNearest,
 * which falls back to the closest filled row a few rows away. toString prints each row's start and
 * end.
 */
package com.lanmelor;

import java.util.Formatter;

public class CellGrid
{
    public static final int SEARCH_RANGE = 5;

    public final BoundingBox bounds;
    public final Cell[] cells;

    public CellGrid(BoundingBox bounds)
    {
        this.bounds = new BoundingBox(bounds);

        // Rows are inclusive at both ends, so minY 10 and maxY 14 give five cells, indices 0 to 4.
        int size = bounds.getMaxY() - bounds.getMinY() + 1;
        this.cells = new Cell[size];
    }

    @Override
    public String toString()
    {
        int y = 0;

        Formatter fm = new Formatter();

        for(Cell cell : this.cells)
        {
            if(cell == null)
            {
                fm.format("%3d:    |   %n", y);
            }
            else
            {
                fm.format("%3d: %3d|%3d%n", y, cell.getStart(), cell.getEnd());
            }

            y++;
        }

        String s = fm.toString();
        fm.close();

        return s;
    }

    /**
     * There is no range check, so a y outside the bounds makes getCellAt and setCellAt throw
     * ArrayIndexOutOfBoundsException.
     */
    public final int indexOf(int y)
    {
        return (y - this.bounds.getMinY());
    }

    public final Cell getCellAt(int y)
    {
        return this.cells[indexOf(y)];
    }

    public final void setCellAt(int y, Cell cell)
    {
        this.cells[indexOf(y)] = cell;
    }

    public final Cell findNearest(int y)
    {
        Cell c;

        if((c = this.getCellAt(y)) != null)
            return c;

        // Only offsets 1 to 4 are tried, since the loop stops below SEARCH_RANGE, and at each
        // offset the row below is tried before the row above.
        for(int Y = 1; Y < SEARCH_RANGE; Y++)
        {
            if((indexOf(y) - Y) >= 0)
                if((c = this.cells[indexOf(y) - Y]) != null)
                    return c;

            if((indexOf(y) + Y) < this.cells.length)
                if((c = this.cells[indexOf(y) + Y]) != null)
                    return c;
        }

        return null;
    }

    public final BoundingBox getBounds()
    {
        return this.bounds;
    }

    public final Cell[] getCells()
    {
        return this.cells;
    }
}
