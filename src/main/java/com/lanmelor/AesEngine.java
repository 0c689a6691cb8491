package com.lanmelor;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES block engine of the cipher modes: encrypts or decrypts one 16-byte block at a time
 * with the key given to init. Hands on to the platform's AES in ECB mode without padding.
 */
public final class AesEngine {
    public static final int BLOCK_SIZE = 16;

    public Cipher encryptor;
    public Cipher decryptor;

    public int getBlockSize() {
        return BLOCK_SIZE;
    }

    /**
     * Sets the key for both directions; the mode's direction flag and the algorithm name are not
     * needed for that. Throws for a key that is not 16, 24 or 32 bytes.
     */
    public void init(boolean decrypting, String algorithm, byte[] key) throws InvalidKeyException {
        if (key.length != 16 && key.length != 24 && key.length != 32) {
            throw new InvalidKeyException("Invalid AES key length: " + key.length + " bytes");
        }
        try {
            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            encryptor = Cipher.getInstance("AES/ECB/NoPadding");
            encryptor.init(Cipher.ENCRYPT_MODE, spec);
            decryptor = Cipher.getInstance("AES/ECB/NoPadding");
            decryptor.init(Cipher.DECRYPT_MODE, spec);
        } catch (InvalidKeyException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void encryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        run(encryptor, in, inOffset, out, outOffset);
    }

    public void decryptBlock(byte[] in, int inOffset, byte[] out, int outOffset) {
        run(decryptor, in, inOffset, out, outOffset);
    }

    private static void run(Cipher cipher, byte[] in, int inOffset, byte[] out, int outOffset) {
        try {
            cipher.doFinal(in, inOffset, BLOCK_SIZE, out, outOffset);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
