package com.lanmelor;

public final class BitRangeNode extends ChainNode {

    public final short start;
    public final short end;

    /**
     * start and end are stored as shorts, so values outside the short range wrap.
     */
    public BitRangeNode(ChainNode prev, int start, int end) {
        super(prev);
        this.start = (short) start;
        this.end = (short) end;
    }

    @Override
    public String toString() {
        return '<' + Integer.toBinaryString((start & ((1 << end) - 1)) | (1 << end) | (1 << end)).substring(1) + '>';
    }

    @Override
    public void apply(BitBuffer bits, byte[] source) {
        // Sets the range from start to end on bits. source is not read.
        bits.setRange(start, end);
    }
}
