package com.lanmelor;

/**
 * AES allowed key sizes (128/192/256 bits)
 */
public interface AesKeySizes {
    /**
     * Lengths are in bytes: 16 × 8 = 128 bits, 24 × 8 = 192, 32 × 8 = 256.
     */
    int[] keySizes = {16, 24, 32};
}
