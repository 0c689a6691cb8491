package com.lanmelor;

import java.security.InvalidKeyException;

/**
 * Base of a block-cipher mode over an {@link AesEngine}: the engine, its block size and the IV
 * the mode starts from. The mode encrypts and decrypts whole blocks, and can save and restore
 * its chaining state.
 */
public abstract class CipherMode {
    public final AesEngine cipher;
    public final int blockSize;
    public byte[] iv;

    public CipherMode(AesEngine cipher) {
        this.cipher = cipher;
        this.blockSize = cipher.getBlockSize();
    }

    public abstract void init(boolean encrypting, String algorithm, byte[] key, byte[] iv) throws InvalidKeyException;

    public abstract void encryptBlocks(byte[] in, int inPos, int len, byte[] out, int outPos);

    public abstract void decryptBlocks(byte[] in, int inPos, int len, byte[] out, int outPos);

    public abstract void save();

    public abstract void restore();

    public abstract void reset();
}
