/*
 * Block padding where every pad byte holds the pad length. calculatePadLength sizes the pad,
 * addPadding fills it, and removePadding checks it and returns where it starts.
 */
package com.lanmelor;

import javax.crypto.ShortBufferException;

public final class PKCS7Padding implements Padding {
    public int blockSize;

    public PKCS7Padding(int blockSize) {
        this.blockSize = blockSize;
    }

    @Override
    public int calculatePadLength(int length) {
        // Always in 1..blockSize: with blockSize 16, length 20 gives 12, and length 32 gives a
        // full extra block of 16.
        return this.blockSize - (length % this.blockSize);
    }

    @Override
    public void addPadding(byte[] data, int offset, int length) throws ShortBufferException {
        if (data == null) {
            return;
        }
        if (offset + length > data.length) {
            throw new ShortBufferException("Buffer too small to hold padding");
        }
        // Each pad byte stores the pad length in its low 8 bits, which removePadding reads back.
        byte padValue = (byte) (length & 255);
        for (int i = 0; i < length; i++) {
            data[offset + i] = padValue;
        }
    }

    @Override
    public int removePadding(byte[] data, int offset, int length) {
        if (data == null || length == 0) {
            return 0;
        }
        // The last byte gives the pad length. Example: offset 0, length 16, last byte 4 and bytes
        // 12..15 all 4 returns 12; any mismatch, a zero value or one above blockSize returns -1.
        byte paddingByte = data[(offset + length) - 1];
        int paddingLength = paddingByte & 255;
        if (paddingLength < 1 || paddingLength > this.blockSize) {
            return -1;
        }
        int paddingOffset = (offset + length) - paddingLength;
        if (paddingOffset < offset) {
            return -1;
        }
        for (int i = 0; i < paddingLength; i++) {
            if (data[paddingOffset + i] != paddingByte) {
                return -1;
            }
        }
        return paddingOffset;
    }
}
