package com.lanmelor;

/**
 * Written from its callers: one decoded codeword of a barcode column, with the x range it spans,
 * its bucket (0, 3 or 6), its value and the row it was placed on (-1 while unknown).
 */
public final class Cell {
    public final int start;
    public final int end;
    public final int bucket;
    public final int value;
    public int row = -1;

    public Cell(int start, int end, int bucket, int value) {
        this.start = start;
        this.end = end;
        this.bucket = bucket;
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getValue() {
        return value;
    }

    public int getRow() {
        return row;
    }

    public int getGroupId() {
        return bucket;
    }

    /** Whether the cell already sits on a row that its bucket allows. */
    public boolean isLinked() {
        return canLinkTo(row);
    }

    /** A row fits the cell when it is known and its slot in the three-row cycle matches the bucket. */
    public boolean canLinkTo(int row) {
        return row != -1 && bucket == (row % 3) * 3;
    }

    public void link(int row) {
        this.row = row;
    }

    /**
     * A row indicator codeword carries its own row: the value's row group times three plus the
     * bucket's slot.
     */
    public void normalize() {
        row = (value / 30) * 3 + bucket / 3;
    }
}
