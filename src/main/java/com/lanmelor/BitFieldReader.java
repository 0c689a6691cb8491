package com.lanmelor;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.oned.rss.expanded.decoders.AbstractExpandedDecoder;

/**
 * Reads the fields of an RSS Expanded (GS1 DataBar Expanded) bit sequence: numbers packed in a
 * run of bits, and the general-purpose part (numeric, alphanumeric and ISO 646 runs, then split
 * into application identifiers), which zxing's own decoder reads.
 */
public final class BitFieldReader {
    /** Bits before the data in the sequences zxing decodes as "any AI" data. */
    private static final int ANY_AI_HEADER_BITS = 5;

    public final BitArray information;

    public BitFieldReader(BitArray information) {
        this.information = information;
    }

    /** The bits bits from pos as a number, the first bit the most significant. */
    public static int readField(BitArray information, int pos, int bits) {
        int value = 0;
        for (int i = 0; i < bits; ++i) {
            if (information.get(pos + i)) {
                value |= 1 << (bits - i - 1);
            }
        }
        return value;
    }

    public int getBits(int pos, int bits) {
        return readField(information, pos, bits);
    }

    /**
     * Appends the element string of the general-purpose data that starts at initialPosition to
     * buff and returns all of buff. zxing reads it: its "any AI" decoder reads exactly that data
     * after a five-bit header whose method bits are clear.
     */
    public String decodeText(StringBuilder buff, int initialPosition)
            throws NotFoundException, FormatException {
        int length = information.getSize() - initialPosition;
        com.google.zxing.common.BitArray data =
                new com.google.zxing.common.BitArray(ANY_AI_HEADER_BITS + Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            if (information.get(initialPosition + i)) {
                data.set(ANY_AI_HEADER_BITS + i);
            }
        }
        buff.append(AbstractExpandedDecoder.createDecoder(data).parseInformation());
        return buff.toString();
    }

    /** zxing's decoding of a whole sequence, header included. */
    public static String decodeAll(BitArray information) throws NotFoundException, FormatException {
        com.google.zxing.common.BitArray data = new com.google.zxing.common.BitArray(information.getSize());
        for (int i = 0; i < information.getSize(); i++) {
            if (information.get(i)) {
                data.set(i);
            }
        }
        return AbstractExpandedDecoder.createDecoder(data).parseInformation();
    }
}
