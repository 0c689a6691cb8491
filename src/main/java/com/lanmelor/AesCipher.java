/*
 * Decrypts or encrypts a whole byte array with a CipherEngine built around an AesEngine and block
 * size 16. Callers must call init with a mode, key and IV before doFinal, and every instance
 * passes the same static SecureRandom to its engine. The static decrypt helper runs construction,
 * init in DECRYPT_MODE and doFinal in that order on a fresh instance.
 */
package com.lanmelor;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class AesCipher {

    /**
     * Created once per class load and handed to every engine init, so all instances share one
     * random source.
     */
    public static final SecureRandom secureRandom = new SecureRandom();
    public CipherEngine cipher = null;


    public AesCipher()
    {
        // AES engine with a 16-byte block
        cipher = new CipherEngine(new AesEngine(), 16);
    }

    public void init(int opmode, final byte[] aesKey, final byte[] aesIV) throws InvalidAlgorithmParameterException, InvalidKeyException
    {
        cipher.init(opmode, aesKey, aesIV, secureRandom);
    }

    /**
     * A null buffer fails with IllegalArgumentException before reaching the engine; otherwise the
     * whole array, offset 0 to its length, is processed.
     */
    public final byte[] doFinal(byte[] buffer) throws BadPaddingException, IllegalBlockSizeException
    {
        if (buffer == null)
        {
            throw new IllegalArgumentException("Null input buffer");
        }
        return cipher.doFinal(buffer, 0, buffer.length);
    }

    /**
     * A new AesCipher is built per call, so concurrent calls do not share engine state.
     */
    public static byte[] decrypt(final byte[] aesKey, final byte[] aesIV, final byte[] in) throws
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException
    {
        AesCipher aesCipher = new AesCipher();
        aesCipher.init(Cipher.DECRYPT_MODE, aesKey, aesIV);
        return aesCipher.doFinal(in);
    }

}
