package com.lanmelor;

/**
 * Written from its callers: what a barcode's row indicator cells tell about it. first is the
 * column count, second the error correction level, third the rows of the lower part and fourth
 * the rows of the upper part; the height is both parts together.
 */
public final class Grid {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public Grid(int columnCount, int rowCountUpperPart, int rowCountLowerPart, int errorCorrectionLevel) {
        this.first = columnCount;
        this.fourth = rowCountUpperPart;
        this.third = rowCountLowerPart;
        this.second = errorCorrectionLevel;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    public int getThird() {
        return third;
    }

    public int getFourth() {
        return fourth;
    }

    public int getHeight() {
        return fourth + third;
    }
}
