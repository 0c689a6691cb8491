/*
 * Holds a byte array where each logical bit takes a whole byte (0 or 1), with a write position
 * that writeRepeated advances; expandBytes makes a stretched copy.
 */
package com.lanmelor;

public final class BitBuffer {

    public final byte[] data;
    public int position;

    public BitBuffer(int numBytes) {
        data = new byte[numBytes];
        position = 0;
    }

    public void setByte(int offset, byte value) {
        data[offset] = value;
    }


    // Returns a copy in which every byte is repeated counts times.
    public byte[] expandBytes(int counts) {
        byte[] result = new byte[data.length * counts];
        for (int i = 0; i < result.length; i++) {
            // Each source byte fills counts consecutive slots: with counts 3, result[3..5] all
            // come from data[1].
            result[i] = data[i / counts];
        }

        return result;
    }

    public void setBit(int position, boolean bit) {
        data[position] = (byte) (bit ? 1 : 0);
    }

    public void writeRepeated(boolean bit, int n) {
        for (int i = 0; i < n; i++) {
            setBit(position++, bit);
        }
    }
}
