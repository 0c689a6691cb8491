package com.lanmelor;

/**
 * Binary shift: writes count bytes of the input, starting at start, as 8-bit values behind a
 * binary-shift code and its length.
 */
public final class OffsetChainNode extends ChainNode {
    public final int start;
    public final int count;

    public OffsetChainNode(ChainNode parent, int start, int count) {
        super(parent);
        this.start = start;
        this.count = count;
    }

    @Override
    public void apply(BitArray bits, byte[] source) {
        for (int i = 0; i < count; i++) {
            // The shift code and length come first, and again at byte 31 of a short run, since
            // a 5-bit length reaches only 31.
            if (i == 0 || (i == 31 && count <= 62)) {
                bits.appendBits(31, 5);
                if (count > 62) {
                    bits.appendBits(count - 31, 16);
                } else if (i == 0) {
                    bits.appendBits(Math.min(count, 31), 5);
                } else {
                    bits.appendBits(count - 31, 5);
                }
            }
            bits.appendBits(source[start + i], 8);
        }
    }

    @Override
    public String toString() {
        return "<" + start + "::" + (start + count - 1) + '>';
    }
}
