/*
 * Links the cells of a grid whose inner rows sit between two border rows, using the border cells'
 * row values to settle inner cells. solve prepares both border rows, then repeats propagateAll.
 * Each pass first calls countRemaining, which runs linkEqualCells and two column scans, then tries
 * to link each unlinked inner cell to a nearby cell of the same group. Every step shares the rows
 * array. Inner rows 1..size must be set before solving, because the scans read them without null
 * checks.
 */
package com.lanmelor;

import java.util.Formatter;

public final class RowGrid {
    public final Grid grid;
    public final int size;  // equals to numbers of rows

    public BoundingBox listener;
    /**
     * Index 0 and size+1 hold the border rows; indexes 1..size hold the inner rows.
     */
    public final CellGrid[] rows;
    public static final int BORDER_ROWS = 2; // one extra row before and after the inner rows

    public RowGrid(Grid grid, BoundingBox listener) {
        this.grid = grid;
        this.size = grid.getFirst();
        this.listener = listener;
        this.rows = new CellGrid[size + BORDER_ROWS];
    }

    /**
     * Links cellIn to the neighbor's row only when the neighbor is already linked and has the same
     * group id; a null neighbor or any mismatch returns false and changes nothing.
     */
    public static boolean tryLink(Cell cellIn, Cell neighbor) {
        if (neighbor == null) {
            return false;
        }
        if (neighbor.isLinked() && neighbor.getGroupId() == cellIn.getGroupId()) {
            cellIn.link(neighbor.getRow());
            return true;
        }
        return false;
    }

    /**
     * Counts consecutive cells in a column that refuse the border value: a successful link resets
     * the run to 0, and a refusal adds one. Example: a run of 1 plus a refusal gives 2, which ends
     * the caller's scan of that column.
     */
    public static int updateRunCount(int value, int runCount, Cell cellY) {
        if (cellY == null) {
            return runCount; // unchanged, empty cells don't reset the counter
        } else if (cellY.isLinked()) {
            return runCount; // unchanged, linked Y cells don't reset the counter
        }

        // check if we can link
        if (cellY.canLinkTo(value)) {
            cellY.link(value);
            runCount = 0;
        } else {
            ++runCount;
        }
        return runCount;
    }

    public final void linkRow(CellGrid row) {
        // A non-null row must really be an Rss14Decoder, or the cast throws ClassCastException.
        if (row != null) {
            ((Rss14Decoder) row).pruneAndCount(grid);
        }
    }

    /**
     * Walks each column up from the bottom border row, which is itself the first cell checked. It
     * tries to link each cell to that border cell's row value and counts cells still unlinked
     * afterward.
     */
    public final int countCrossLinks() {
        if (this.rows[size + 1] == null) {
            return 0;
        }
        Cell[] cells = rows[size + 1].getCells();
        int counCrossWords = 0;

        for (int colIn = 0; colIn < cells.length; ++colIn) {
            if (cells[colIn] == null) {
                continue;
            }
            int value = cells[colIn].getRow();
            int runCount = 0;
            // rowY > 0 keeps the top border row out of this scan, and runCount < 2 ends a column
            // after two refusals in a row.
            for (int rowY = size + 1; rowY > 0 && runCount < 2; --rowY) {
                Cell cellY = rows[rowY].getCells()[colIn];
                if (cellY == null) {
                    continue;
                }
                runCount = updateRunCount(value, runCount, cellY);
                if (!cellY.isLinked()) {
                    ++counCrossWords;
                }
            }
        }
        return counCrossWords;
    }

    /**
     * Checks up to two cells before and after column j, in row i and in the rows above and below,
     * and links the cell to the first match in the listed order. rows[i-1] must be set. When row
     * i+1 is missing, the row above stands in for it, so those cells are checked twice.
     */
    public final void applyNeighbors(int i, int j, Cell[] cellLine1) {
        Cell myself = cellLine1[j];
        Cell[] cellLine0 = rows[i - 1].getCells();
        Cell[] cellLine2 = (rows[i + 1] != null) ? rows[i + 1].getCells() : cellLine0;

        Cell ahead1 = null, ahead2 = null;
        Cell aboveAhead0 = null, aboveAhead1 = null, aboveAhead2 = null;
        Cell belowAhead0 = null, belowAhead1 = null, belowAhead2 = null;
        aboveAhead0 = cellLine0[j];
        belowAhead0 = cellLine2[j];
        if (j > 0) {
            ahead1 = cellLine1[j - 1];
            aboveAhead1 = cellLine0[j - 1];
            belowAhead1 = cellLine2[j - 1];
        }
        if (j > 1) {
            ahead2 = cellLine1[j - 2];
            aboveAhead2 = cellLine0[j - 2];
            belowAhead2 = cellLine2[j - 2];
        }
        Cell behind0 = null, behind1 = null;
        Cell aboveBehind0 = null, aboveBehind1 = null;
        Cell belowBehind0 = null, belowBehind1 = null;
        // Bounds checks leave out-of-range neighbors null, and tryLink rejects null.
        if (j < cellLine1.length - 1) {
            behind0 = cellLine1[j + 1];
            aboveBehind0 = cellLine0[j + 1];
            belowBehind0 = cellLine2[j + 1];
        }
        if (j < cellLine1.length - 2) {
            behind1 = cellLine1[j + 2];
            aboveBehind1 = cellLine0[j + 2];
            belowBehind1 = cellLine2[j + 2];
        }

        // order is important here because the first neighbor that can be linked
        // stops the search
        Cell[] neigbs = new Cell[]{
                ahead1,
                behind0,
                aboveAhead0,
                belowAhead0,
                aboveAhead1,
                belowAhead1,
                aboveBehind0,
                belowBehind0,
                ahead2,
                behind1,
                aboveAhead2,
                belowAhead2,
                aboveBehind1,
                belowBehind1,
        };
        for (Cell cell : neigbs) {
            if (tryLink(myself, cell)) {
                return;
            }
        }
    }

    /**
     * When a column's top and bottom border cells have the same row value, every inner cell in
     * that column is linked to it. This runs at the start of each count, so such columns are
     * settled before the scans.
     */
    public final void linkEqualCells() {
        Cell[] first = rows[0] != null ? rows[0].getCells() : null;
        Cell[] last = rows[size + 1] != null ? rows[size + 1].getCells() : null;
        if (first == null || last == null) {
            return;
        }

        for (int colIn = 0; colIn < first.length; ++colIn) {
            if (first[colIn] == null || last[colIn] == null) {
                continue;
            }
            if (first[colIn].getRow() == last[colIn].getRow()) {
                for (int rowIn = 1; rowIn <= size; ++rowIn) {
                    Cell cell = rows[rowIn].getCells()[colIn];
                    if (cell == null) {
                        continue;
                    }
                    cell.link(first[colIn].getRow());
                    // A cell that refuses the shared value is removed, so later counts and
                    // propagation skip it as empty.
                    if (!cell.isLinked()) {
                        // the cell cannot take this column's shared value
                        rows[rowIn].getCells()[colIn] = null;
                    }
                }
            }
        }
    }

    /**
     * The scans link cells as a side effect, so this number can drop between passes even when no
     * neighbor links were made.
     */
    public final int countRemaining() {
        linkEqualCells();

        return countFreeCells() + countCrossLinks();
    }

    /**
     * Mirrors countCrossLinks but walks down from the top border through the inner rows only,
     * using the top border cell's row value.
     */
    public final int countFreeCells() {
        if (rows[0] == null) {
            return 0;
        }
        Cell[] cells = rows[0].getCells();
        int countCrossWords = 0;

        for (int colIn = 0; colIn < cells.length; ++colIn) {
            if (cells[colIn] == null) {
                continue;
            }
            int value = cells[colIn].getRow();
            int runCount = 0;
            for (int rowY = 1; rowY < size + 1 && runCount < 2; ++rowY) {
                Cell cellY = rows[rowY].getCells()[colIn];
                if (cellY == null) {
                    continue;
                }

                runCount = updateRunCount(value, runCount, cellY);
                if (!cellY.isLinked()) {
                    ++countCrossWords;
                }
            }
        }
        return countCrossWords;
    }

    /**
     * Stops when a pass starts with nothing remaining or its starting count is not lower than the
     * previous one. Example: passes starting at 10, 7 and 7 run three times, and the third breaks
     * because 7 >= 7. A first count of 928 or more stops after one pass.
     */
    public CellGrid[] solve() {
        linkRow(rows[0]);
        linkRow(rows[size + 1]);

        int prev = 928;

        while (true) {
            int success = propagateAll();
            if (success <= 0) break;
            if (success >= prev) break;
            prev = success;
        }
        return rows;
    }

    @Override
    public String toString() {
        // Takes the column count from the top border row, or from the bottom one when the top is
        // missing. Missing rows or cells print as a placeholder cell.
        CellGrid first = (rows[0] != null) ? rows[0] : rows[size + 1];
        Formatter formatter = new Formatter();
        for (int colIn = 0; colIn < first.getCells().length; ++colIn) {
            formatter.format("", colIn);
            for (int rowIn = 0; rowIn < size + BORDER_ROWS; ++rowIn) {
                if (rows[rowIn] == null) {
                    formatter.format("    |   ");
                } else {
                    Cell cell = rows[rowIn].getCells()[colIn];
                    if (cell == null) {
                        formatter.format("    |   ");
                    } else {
                        formatter.format("", cell.getRow(), cell.getValue());
                    }
                }
            }
            formatter.format("");
        }
        String str = formatter.toString();
        formatter.close();
        return str;
    }

    /**
     * Returns the count measured before this pass links neighbors, so solve compares the starting
     * counts of successive passes. A count of 0 returns at once and tries no linking.
     */
    public final int propagateAll() {
        int startNr = countRemaining();
        if (startNr == 0) {
            return 0;
        }
        for (int i = 1; i < size + 1; ++i) {
            Cell[] cellLine = rows[i].getCells();
            for (int j = 0; j < cellLine.length; ++j) {
                if (cellLine[j] == null || cellLine[j].isLinked()) {
                    // empty or already linked
                    continue;
                }
                applyNeighbors(i, j, cellLine);
            }
        }
        return startNr;
    }

    // GETTERS AND SETTERS
    public CellGrid getRow(int idx) {
        return this.rows[idx];
    }

    /**
     * Reads the grid's height, while size and getColumnCount both read grid.getFirst().
     */
    public int getRowCount() {
        return this.grid.getHeight();
    }

    /**
     * Index 0 and size+1 set the border rows.
     */
    public void setRow(int i, CellGrid row) {
        this.rows[i] = row;
    }

    public int getColumnCount() {
        return this.grid.getFirst();
    }

    public void setListener(BoundingBox listener) {
        this.listener = listener;
    }

    public BoundingBox getListener() {
        return this.listener;
    }

    public int getSize() {
        return this.size;
    }

}
