/*
 * Stores an unbounded bit set as a linked list of 64-bit words, where node k holds positions 64k
 * to 64k+63 and the next word is created on demand. Besides set, get and clear, it supports
 * list-style insertion and removal that shift every higher bit by one position, carrying the
 * spilled bit across word boundaries, and counting of set bits below a position.
 */
package com.lanmelor;

public class GrowableBitSet {
    public long bits;
    public GrowableBitSet next;
    
    public void clear() {
        this.bits = 0L;
        if (this.next != null) {
            this.next.clear();
        }
    }
    
    /**
     * Removes the bit at i and shifts every higher bit down one place, returning whether the
     * removed bit was set; e.g. removing bit 3 from 0b11010 gives 0b1010.
     */
    public boolean removeBit(int i) {
        if (i >= 64) {
            allocateNext();
            return this.next.removeBit(i - 64);
        }
        long j = 1L << i;
        boolean z = (this.bits & j) != 0;
        this.bits &= j ^ -1;
        // keep the bits below i, shift the bits above i down by one
        long lowMask = j - 1;
        // The high part has bit i already cleared, so rotating it right by one never wraps a bit
        // around to position 63.
        this.bits = this.bits & lowMask | Long.rotateRight(this.bits & (lowMask ^ -1), 1);
        if (this.next != null) {
            // The lowest bit of the next word moves into this word's freed top position before the
            // next word shifts down in turn.
            if (this.next.getBit(0)) {
                setBit(63);
            }
            this.next.removeBit(0);
        }
        return z;
    }
    
    public void clearBit(int i) {
        if (i >= 64) {
            if (this.next != null) {
                this.next.clearBit(i - 64);
                return;
            }
            return;
        }
        this.bits &= (1L << i) ^ -1;
    }
    
    /**
     * Reading past the last word allocates a new empty word rather than returning false directly.
     */
    public boolean getBit(int i) {
        if (i >= 64) {
            allocateNext();
            return this.next.getBit(i - 64);
        }
        return (this.bits & (1L << i)) != 0;
    }

    public void setBit(int i) {
        if (i >= 64) {
            allocateNext();
            this.next.setBit(i - 64);
            return;
        }
        this.bits |= 1L << i;
    }
    
    @Override
    public String toString() {
        if (this.next == null) {
            return Long.toBinaryString(this.bits);
        }
        // Higher words print first, joined by "xx"; leading zeros of each word are dropped, so the
        // word widths are not fixed.
        return this.next.toString() + "xx" + Long.toBinaryString(this.bits);
    }
    
    /**
     * Inserts value z at position i, shifting bit i and all higher bits up one place; the bit
     * pushed out of position 63 is carried into position 0 of the next word.
     */
    public void insertBit(int i, boolean z) {
        if (i >= 64) {
            allocateNext();
            this.next.insertBit(i - 64, z);
            return;
        }
        // Captures the top bit before the shift discards it.
        boolean z2 = (-9223372036854775808L & this.bits) != 0;
        long j = (1L << i) - 1;
        this.bits = j & this.bits | (this.bits & (j ^ -1)) << 1;
        if (z) {
            setBit(i);
        } else {
            clearBit(i);
        }
        // The carry is propagated even when false if a next word exists, because that word's bits
        // must still shift up.
        if (z2 || this.next != null) {
            allocateNext();
            this.next.insertBit(0, z2);
        }
    }
    
    /**
     * Counts set bits strictly below position; with no further word, any position of 64 or more
     * counts the whole word.
     */
    public int cardinalityBefore(int position) {
        long result;

        if (this.next == null) {
            if (position >= 64) {
                result = this.bits;
            } else {
                result = this.bits & ((1L << position) - 1);
            }
            return Long.bitCount(result);
        } else if (position >= 64) {
            return this.next.cardinalityBefore(position - 64) + Long.bitCount(this.bits);
        } else {
            return Long.bitCount(this.bits & ((1L << position) - 1));
        }
    }
    
    public final void allocateNext() {
        if (this.next == null) {
            this.next = new GrowableBitSet();
        }
    }
}
