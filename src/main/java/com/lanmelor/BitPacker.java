/*
 * Packs a list of pairs into a bit array, writing each value as 12 bits, most significant bit
 * first.
 */
package com.lanmelor;

import java.util.List;

public final class BitPacker {

    public static BitArray packBits(List<DataPair> list) {
        // The first pair contributes only its second value, and each later pair contributes two
        // values, or one when its second is null. With 3 pairs and a null last second, size is
        // 3*2-1 = 5, minus 1 = 4 values, so 48 bits. The sizing assumes only the last second may
        // be null, and an empty list fails at get(-1).
        int size = list.size() * 2 - 1;
        if (list.get(list.size() - 1).getSecond() == null)
            size--;

        final int seg = 12;
        final int bits = size * seg;

        BitArray bitArray = new BitArray(bits);
        int index = 0;
        // Bits above bit 11 of getBits are not written; only the low 12 bits appear.
        int cur = list.get(0).getSecond().getBits();
        for (int i = seg - 1; i >= 0; i--) {
            if ((cur & (1 << i)) != 0) {
                bitArray.set(index);
            }
            index++;
        }

        for (int i = 1; i < list.size(); i++) {
            DataPair pair = list.get(i);
            int first = pair.getFirst().getBits();
            for (int j = seg - 1; j >= 0; j--) {
                if ((first & (1 << j)) != 0) {
                    bitArray.set(index);
                }
                index++;
            }
            // A null second adds no bits, so the next pair's first follows directly.
            if (pair.getSecond() != null) {
                int second = pair.getSecond().getBits();
                for (int j = seg - 1; j >= 0; j--) {
                    if ((second & (1 << j)) != 0) {
                        bitArray.set(index);
                    }
                    index++;
                }
            }
        }
        return bitArray;
    }
}
