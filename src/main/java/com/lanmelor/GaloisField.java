package com.lanmelor;

/**
 * A Galois field GF(size) for Reed-Solomon codes, built from its primitive polynomial (as bits),
 * with exp/log tables for multiplication. generatorBase is the power of the primitive element the
 * code's generator polynomial starts at (0 or 1 by the barcode kind).
 */
public final class GaloisField {

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
    }

    /** 2 to the power a in this field. */
    public int exp(int a) {
        return expTable[a];
    }

    /** The base 2 log of a; a must not be 0. */
    public int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    /** The multiplicative inverse of a; a must not be 0. */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int getGeneratorBase() {
        return generatorBase;
    }
}
