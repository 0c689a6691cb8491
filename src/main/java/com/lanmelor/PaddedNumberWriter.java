package com.lanmelor;

/**
 * RSS Expanded decoding for a GTIN followed by a weight: the weight field is read as a number,
 * its application identifier written by the subclass, and its value zero-padded to six digits.
 */
public abstract class PaddedNumberWriter extends BaseDrawable {

    public PaddedNumberWriter(BitArray information) {
        super(information);
    }

    /** Writes the weight field of weightSize bits at currentPos: its identifier, then six digits. */
    public final void encodeBarcodeBody(StringBuilder buf, int currentPos, int weightSize) {
        int originalWeight = getDecoder().getBits(currentPos, weightSize);
        writeHeader(buf, originalWeight);
        int weight = normalizeValue(originalWeight);
        int divisor = 100000;
        for (int i = 0; i < 5; ++i) {
            if (weight / divisor == 0) {
                buf.append('0');
            }
            divisor /= 10;
        }
        buf.append(weight);
    }

    /** Writes the application identifier that the raw weight value selects. */
    public abstract void writeHeader(StringBuilder buf, int weight);

    /** The weight value to write, from the raw one. */
    public abstract int normalizeValue(int weight);
}
