package com.lanmelor;

import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

/**
 * The padded block-cipher core AesCipher runs on: the engine in the chaining mode of
 * {@link CipherFeedbackMode} with PKCS#7 padding. doFinal works on the whole input at once and
 * starts the chain again from the IV afterwards.
 */
public class CipherEngine {
    public final int blockSize;
    public final CipherMode mode;
    public final Padding padding;
    public boolean decrypting;

    public CipherEngine(AesEngine engine, int blockSize) {
        this.blockSize = blockSize;
        this.mode = new CipherFeedbackMode(engine);
        this.padding = new PKCS7Padding(blockSize);
    }

    /**
     * opmode is a Cipher mode constant; DECRYPT_MODE and UNWRAP_MODE decrypt, the others encrypt.
     */
    public void init(int opmode, byte[] key, byte[] iv, SecureRandom random) throws InvalidKeyException {
        decrypting = opmode == Cipher.DECRYPT_MODE || opmode == Cipher.UNWRAP_MODE;
        mode.init(decrypting, "AES", key, iv);
    }

    public byte[] doFinal(byte[] in, int offset, int length) throws IllegalBlockSizeException, BadPaddingException {
        try {
            if (decrypting) {
                if (length % blockSize != 0) {
                    throw new IllegalBlockSizeException("Input length must be multiple of " + blockSize
                            + " when decrypting with padded cipher");
                }
                byte[] out = new byte[length];
                mode.decryptBlocks(in, offset, length, out, 0);
                int end = padding.removePadding(out, 0, length);
                if (end < 0) {
                    throw new BadPaddingException("Given final block not properly padded");
                }
                byte[] result = new byte[end];
                System.arraycopy(out, 0, result, 0, end);
                return result;
            }
            int padLength = padding.calculatePadLength(length);
            byte[] out = new byte[length + padLength];
            System.arraycopy(in, offset, out, 0, length);
            padding.addPadding(out, length, padLength);
            mode.encryptBlocks(out, 0, out.length, out, 0);
            return out;
        } catch (ShortBufferException e) {
            throw new IllegalStateException(e);
        } finally {
            mode.reset();
        }
    }
}
