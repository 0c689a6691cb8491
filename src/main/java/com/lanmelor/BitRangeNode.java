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
    public void apply(BitArray bits, byte[] source) {
        // Appends start in end bits, most significant first. source is not read.
        bits.appendBits(start, end);
    }
}
