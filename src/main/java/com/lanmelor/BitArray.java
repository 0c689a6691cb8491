package com.lanmelor;

/**
 * A growable array of bits, packed into 32-bit ints; bit i of the array is bit (i & 31) of
 * word i / 32.
 */
public final class BitArray {
    public int[] bits;
    public int size;

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int size) {
        this.size = size;
        this.bits = makeArray(size);
    }

    public int getSize() {
        return size;
    }

    public int getSizeInBytes() {
        return (size + 7) / 8;
    }

    public boolean get(int i) {
        return (bits[i / 32] & (1 << (i & 0x1F))) != 0;
    }

    public void set(int i) {
        bits[i / 32] |= 1 << (i & 0x1F);
    }

    public void flip(int i) {
        bits[i / 32] ^= 1 << (i & 0x1F);
    }

    /**
     * The index of the first set bit at or after from, or size when there is none.
     */
    public int getNextSet(int from) {
        for (int i = from; i < size; i++) {
            if (get(i)) {
                return i;
            }
        }
        return size;
    }

    /**
     * The index of the first unset bit at or after from, or size when there is none.
     */
    public int getNextUnset(int from) {
        for (int i = from; i < size; i++) {
            if (!get(i)) {
                return i;
            }
        }
        return size;
    }

    public void clear() {
        for (int i = 0; i < bits.length; i++) {
            bits[i] = 0;
        }
    }

    public void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Appends the numBits lowest bits of value, most significant first.
     */
    public void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        for (int numBitsLeft = numBits - 1; numBitsLeft >= 0; numBitsLeft--) {
            appendBit(((value >> numBitsLeft) & 0x01) == 1);
        }
    }

    /**
     * Reverses the order of all bits.
     */
    public void reverse() {
        int[] newBits = new int[bits.length];
        for (int i = 0; i < size; i++) {
            if (get(size - i - 1)) {
                newBits[i / 32] |= 1 << (i & 0x1F);
            }
        }
        bits = newBits;
    }

    public void ensureCapacity(int newSize) {
        if (newSize > bits.length * 32) {
            int[] newBits = makeArray((int) Math.ceil(newSize / 0.75f));
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public static int[] makeArray(int size) {
        return new int[(size + 31) / 32];
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(get(i) ? 'X' : '.');
        }
        return result.toString();
    }
}
